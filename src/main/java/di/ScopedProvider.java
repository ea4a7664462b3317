package di;

import javax.inject.Provider;

/**
 * Marker interface extending {@link Provider}.
 */
public interface ScopedProvider extends Provider {}
