// Stand-in for the bottom menu library's (sakura.bottommenulibrary) BottomMenuFragment: a bottom dialog listing
// the menu items over a cancel line; a tap on an item hands its position on and closes the menu.
package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's BottomMenuFragment, which is a DialogFragment shown through a
 * FragmentManager, this stub is a plain Dialog that builds its views in code and is shown with
 * show().
 */
public class BottomMenuFragment extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    private final LinearLayout items;
    private OnItemClickListener onItemClickListener;

    public BottomMenuFragment(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF5F5F5);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        TextView cancel = line("取消");
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        params.topMargin = dp(8);
        root.addView(cancel, params);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    private TextView line(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF333333);
        view.setBackgroundColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    public BottomMenuFragment addMenuItems(MenuItem menuItem) {
        TextView view = line(menuItem.getText());
        int position = items.getChildCount();
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
            dismiss();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        params.topMargin = position == 0 ? 0 : 1;
        items.addView(view, params);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
