/*
 * Shows Transaction objects in a RecyclerView, one card per entry. RecyclerView asks getItemCount
 * for the size. It then calls onCreateViewHolder, which inflates the item layout and builds a
 * TransactionViewHolder; the holder looks up its views once and applies scaled margins, padding
 * and text sizes. Finally onBindViewHolder hands off to bindTransaction to fill the texts. Amount
 * and id come from each Transaction, while name, UPI id and status are read from Preference on
 * every bind.
 */
package app.transaction;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.LayoutScale;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so a caller that changes this list must also call the
     * adapter's notify methods to keep RecyclerView in step.
     */
    private ArrayList<Transaction> transactions;
    private Context context;
    public TransactionAdapter(ArrayList<Transaction> transactions, Context context) {
        this.transactions = transactions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns the size of the shared list at call time; an empty list shows no rows.
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TransactionViewHolder, whatever
        // the viewType.
        bindTransaction((TransactionViewHolder)holder, position);
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself. Passing parent
        // still lets the root's layout attributes be resolved against it.
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.transactionItem, parent,false));
    }


   /**
    * A non-static inner class, so each holder keeps a reference to its adapter. All lookups and
    * sizing happen once per holder here, not on each bind, so recycled rows keep them.
    */
   public class  TransactionViewHolder extends RecyclerView.ViewHolder{
       private TextView amountView, transactionIdView, nameView, upiIdView, statusView, statusLabelView;
       public TransactionViewHolder(View itemView) {
           super(itemView);
           // Each id must exist in the transactionItem layout; a missing one leaves its field
           // null, and bindTransaction then fails with a NullPointerException.
           amountView = itemView.findViewById(ViewIds.amountView);
           transactionIdView = itemView.findViewById(ViewIds.transactionIdView);
           nameView = itemView.findViewById(ViewIds.nameView);
           upiIdView = itemView.findViewById(ViewIds.upiIdView);
           statusLabelView = itemView.findViewById(ViewIds.statusLabelView);
           statusView = itemView.findViewById(ViewIds.statusView);

            // Scale card margins
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.cardView).getLayoutParams();
                        // The cast assumes the card's parent is a LinearLayout, otherwise a
                        // ClassCastException is thrown. The margins change the params object in
                        // place before the first layout, so no further layout request is needed.
                        cardParams.setMargins(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                        // Scale row margins
                        LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.rowView).getLayoutParams();
                        // Same in-place margin change for the row, whose parent must also be a
                        // LinearLayout.
                        rowParams.setMargins(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                        // Scale text padding and size
                        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.nameView).getLayoutParams();
                        // Each text view gets the same scaled padding on all four sides. Its text
                        // size is set with COMPLEX_UNIT_PX, so the value from
                        // LayoutScale.scale(14) counts as pixels, not sp.
                        itemView.findViewById(ViewIds.nameView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.nameView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
                                           // Scale text padding and size
                                    LinearLayout.LayoutParams upiIdParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.upiIdView).getLayoutParams();
                                    itemView.findViewById(ViewIds.upiIdView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.upiIdView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
                                            // Scale text padding and size
                                    LinearLayout.LayoutParams amountParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.amountView).getLayoutParams();
                                    itemView.findViewById(ViewIds.amountView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.amountView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
                                            // Scale text padding and size
                                    LinearLayout.LayoutParams transactionIdParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.transactionIdView).getLayoutParams();
                                    itemView.findViewById(ViewIds.transactionIdView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.transactionIdView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
                                            // Scale text padding and size
                                    LinearLayout.LayoutParams statusLabelParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.statusLabelView).getLayoutParams();
                                    itemView.findViewById(ViewIds.statusLabelView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.statusLabelView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
                                            // Scale text padding and size
                                    LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.statusView).getLayoutParams();
                                    itemView.findViewById(ViewIds.statusView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.statusView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
                                            // Scale divider height
                                    ((LinearLayout.LayoutParams)itemView.findViewById(ViewIds.dividerView).getLayoutParams()).height = LayoutScale.scale(1);
                                    // Scale text padding and size
                                    LinearLayout.LayoutParams footerParams = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.footerView).getLayoutParams();
                                    // The footer is cast to TextView for its text size, so it must
                                    // be a TextView in the layout.
                                    itemView.findViewById(ViewIds.footerView).setPadding(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5));
                                    ((TextView)itemView.findViewById(ViewIds.footerView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));
       }
   }

    /**
     * Fills one row; position must lie between 0 and getItemCount() - 1, or transactions.get
     * throws.
     */
    public void bindTransaction(TransactionViewHolder holder, int position){
        Transaction transaction = transactions.get(position);
        // Labels are built by concatenation: an amount of "250" shows as "Amount :- Rs.250", and a
        // null amount shows as "Rs.null".
        holder.amountView.setText("Amount :- "+ "Rs."+transaction.getAmount());
        holder.transactionIdView.setText("Transaction ID :- "+ transaction.getTransactionId());
        // Name, UPI id and status come from Preference, not from the Transaction, so every row
        // shows the same values for them.
        holder.nameView.setText("Name :- "+ Preference.getUsername());
        holder.upiIdView.setText("Upi Id :- "+ Preference.getUserUpi());
        holder.statusLabelView.setText("Status :- ");
        holder.statusView.setText(Preference.getStatus());
        // The match is exact and case-sensitive: only "Success" turns green, and any other status,
        // including "success", gets yellow. A null status throws here.
        if(Preference.getStatus().equals("Success")){
            holder.statusView.setTextColor(Color.parseColor("#5EBA7D"));
        }else{
            holder.statusView.setTextColor(Color.parseColor("#FFCC01"));
        }
        holder.statusView.setText(Preference.getStatus());
    }
}
