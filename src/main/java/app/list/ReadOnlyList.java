/*
 * Offers a List whose reads pass straight through and whose changes are refused. The private
 * constructor builds one unmodifiable view of the given list, and every method forwards to that
 * view. Instances come only from wrap, for an existing list, or from of, for a list of arguments.
 */
package app.list;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Wraps an existing mutable List and denies its mutation method by throwing exceptions.
 */
public final class ReadOnlyList implements List, RandomAccess {
	
	/**
	 * Holds the unmodifiable view, never the raw list, so each forwarded mutator throws
	 * UnsupportedOperationException.
	 */
	private final List m_delegate;
	
	private ReadOnlyList(List delegate) {
		m_delegate = Collections.unmodifiableList(delegate);
	}
	
	/**
	 * Later changes made to delegate through other references still show through this view; a null
	 * delegate throws NullPointerException.
	 */
	public static ReadOnlyList wrap(List delegate) {
		return new ReadOnlyList(delegate);
	}

	/**
	 * Holds the arguments in order; calling of() with no arguments gives an empty list.
	 */
	public static ReadOnlyList of(Object ... e) {
		return new ReadOnlyList(Arrays.asList(e));
	}

	/**
	 * This method and every other mutator below throws UnsupportedOperationException from the
	 * view.
	 */
	public void add(int index, Object element) {
		m_delegate.add(index, element);
	}

	public boolean add(Object o) {
		return m_delegate.add(o);
	}

	public boolean addAll(Collection c) {
		return m_delegate.addAll(c);
	}

	public boolean addAll(int index, Collection c) {
		return m_delegate.addAll(index, c);
	}

	public void clear() {
		m_delegate
				.clear();
	}

	public boolean contains(Object o) {
		return m_delegate
				.contains(o);
	}

	public boolean containsAll(Collection c) {
		return m_delegate
				.containsAll(c);
	}

	/**
	 * Equality and hash follow the List rules on elements, so this equals any list with the same
	 * elements in the same order.
	 */
	public boolean equals(Object obj) {
		return m_delegate
				.equals(obj);
	}

	public Object get(int index) {
		return m_delegate.get(index);
	}

	public int hashCode() {
		return m_delegate
				.hashCode();
	}

	public int indexOf(Object o) {
		return m_delegate
				.indexOf(o);
	}

	public boolean isEmpty() {
		return m_delegate
				.isEmpty();
	}

	/**
	 * Iterators and list iterators taken from the view also reject remove, set and add.
	 */
	public Iterator iterator() {
		return m_delegate.iterator();
	}

	public int lastIndexOf(Object o) {
		return m_delegate
				.lastIndexOf(o);
	}

	public ListIterator listIterator() {
		return m_delegate
				.listIterator();
	}

	public ListIterator listIterator(int index) {
		return m_delegate
				.listIterator(index);
	}

	public boolean remove(Object o) {
		return m_delegate
				.remove(o);
	}

	public Object remove(int index) {
		return m_delegate
				.remove(index);
	}

	public boolean removeAll(Collection c) {
		return m_delegate
				.removeAll(c);
	}

	public boolean retainAll(Collection c) {
		return m_delegate
				.retainAll(c);
	}

	public Object set(int index, Object element) {
		return m_delegate
				.set(index, element);
	}

	public int size() {
		return m_delegate
				.size();
	}

	/**
	 * Sub-lists come from the view, so they are read-only as well.
	 */
	public List subList(int fromIndex, int toIndex) {
		return m_delegate.subList(fromIndex, toIndex);
	}

	public Object[] toArray() {
		return m_delegate.toArray();
	}

	public Object[] toArray(Object[] a) {
		return m_delegate.toArray(a);
	}
}
