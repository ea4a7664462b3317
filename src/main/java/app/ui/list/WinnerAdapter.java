/*
 * Shows a list of Winner entries with a single view type. onCreateViewHolder inflates the item
 * layout into a WinnerViewHolder, which sizes its views through LayoutScale. onBindViewHolder then
 * fills the three texts from the Winner at each position. The Activity supplies the verifier name
 * from its resources.
 */
package app.ui.list;

import static android.util.TypedValue.COMPLEX_UNIT_PX;
import static app.ui.list.LayoutScale.scale;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.transaction.LayoutIds;
import app.transaction.StyleIds;
import app.transaction.ViewIds;

import java.util.ArrayList;

public class WinnerAdapter extends RecyclerView.Adapter {

    /**
     * This field is private and assigned only here, so every position reports type 0 and the type
     * checks below always match.
     */
    private int viewType = 0;
    private Activity activity;
    /**
     * Elements are cast to Winner when bound, so any other element type throws ClassCastException.
     */
    private ArrayList items;

    public WinnerAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        int holderType = getItemViewType(i);
        final Winner entry = (Winner) items.get(i);

        if (holderType == viewType) {
            final WinnerViewHolder holder = (WinnerViewHolder) viewHolder;

			// A failure in this block, such as a missing string resource, is printed and skipped,
			// so the name below is still set.
			try {
				holder.verifiedText.setText("Verified By "+activity.getResources().getString(StyleIds.verifierName));
				holder.winText.setText(" Today!! \uD83C\uDFC6 Win \uD83D\uDCB0 Rs." + entry.getAmount()+" & Withdraw Money.");
				
				
			} catch (Exception e) {
				e.printStackTrace();

			}
			
			// Two spaces are prefixed and each %20 becomes a space. Because this line sits outside
			// the try block, a null name throws here.
			holder.nameText.setText("  "+entry.getName().replaceAll("%20", " "));
			
			String LOG = "Dorin";
			Log.d(LOG, "onBindViewHolder: "+entry.getName() );
			Log.d(LOG, "onBindViewHolder: "+entry.getAmount() );

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The type passed in is the one getItemViewType returned, so this branch is taken for
        // every holder.
        if (viewType == this.viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int layoutId = LayoutIds.winnerItem;
            View view = inflater.inflate(layoutId, viewGroup, false);
            return new WinnerViewHolder(view);
        }
        return null;
    }

    public class WinnerViewHolder extends RecyclerView.ViewHolder {

        private ImageView photo;
        private TextView verifiedText;
        private TextView winText;
        private TextView nameText;

		int x = 400;

        /**
         * All sizes below are pixels from LayoutScale.scale, so its screen sizes must be set before
         * the first holder is built. Text sizes use COMPLEX_UNIT_PX so density does not rescale them.
         */
        public WinnerViewHolder(View itemView) {
            super(itemView);

            photo = (ImageView) itemView.findViewById(ViewIds.photo);
            verifiedText = (TextView) itemView.findViewById(ViewIds.verifiedText);
            winText = (TextView) itemView.findViewById(ViewIds.winText);
            nameText = (TextView) itemView.findViewById(ViewIds.nameText);

			//ll_param
			LinearLayout.LayoutParams ll_param = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.itemLayout).getLayoutParams();
			// These casts assume each view's parent has the matching layout type; otherwise the
			// cast throws. The margins are written into the existing params objects, so they apply
			// when the view is laid out.
			ll_param.setMargins(scale(5) ,0,scale(5),0);
			
			//container_param
			FrameLayout.LayoutParams container_param = (FrameLayout.LayoutParams) itemView.findViewById(ViewIds.container).getLayoutParams();
			container_param.setMargins( scale(10),scale(10),scale(10),scale(10));
			
			//user_param
			int size = scale(40);
			
			// At screenWidth 360 and ratio 1, scale(40) is 14400 / 614, truncated to 23 pixels for
			// both sides of the photo.
			LinearLayout.LayoutParams user_param = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.photo).getLayoutParams();
			user_param.height= size;
			user_param.width = size;
			
			//name
			((LinearLayout.LayoutParams) itemView.findViewById(ViewIds.nameLayout).getLayoutParams()).setMargins(0,0,scale(10),0);
			((TextView) itemView.findViewById(ViewIds.nameText)).setTextSize(COMPLEX_UNIT_PX,scale(16));

			//winner_text
			((LinearLayout.LayoutParams) itemView.findViewById(ViewIds.winText).getLayoutParams()).setMargins(0,0,scale(5),0);
			((TextView) itemView.findViewById(ViewIds.winText)).setTextSize(COMPLEX_UNIT_PX,scale(12));

			//verify_ll
			((LinearLayout.LayoutParams) itemView.findViewById(ViewIds.verifyLayout).getLayoutParams()).setMargins(0,scale(5),0,scale(5));

			//verify_icon
			size = scale(15);
			
			LinearLayout.LayoutParams verify_icon = (LinearLayout.LayoutParams) itemView.findViewById(ViewIds.verifyIcon).getLayoutParams();
			// At the same screen, scale(15) is 5400 / 614, which truncates to 8 pixels square for
			// the icon.
			verify_icon.height= size;
			verify_icon.width = size;
			
			//verifiedText
			((LinearLayout.LayoutParams) itemView.findViewById(ViewIds.verifiedText).getLayoutParams()).setMargins(scale(5),0,0,0);
			((TextView) itemView.findViewById(ViewIds.verifiedText)).setTextSize(COMPLEX_UNIT_PX,scale(10));
        }
    }
}
