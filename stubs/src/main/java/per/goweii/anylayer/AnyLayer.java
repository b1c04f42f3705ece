package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for AnyLayer (the library is not served): AnyLayer.with(context) builds a full-screen
 * dialog layer from a content layout over a background colour, binds its views once shown,
 * dismisses on the given views' clicks and hands other views' clicks to a listener.
 */
public class AnyLayer {
    private final Context context;
    private int layoutId;
    private int backgroundColorRes;
    private Function1<Layer, Unit> binder;
    private boolean cancelableOnTouchOutside = true;
    private int[] dismissIds = new int[0];
    private boolean cancelableOnClickKeyBack = true;
    private OnClickListener clickListener;
    private int[] clickIds = new int[0];

    /** A click on one of the views given to onClick. */
    public interface OnClickListener {
        void onClick(Layer layer, android.view.View view);
    }

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public AnyLayer bindData(Function1<Layer, Unit> binder) {
        this.binder = binder;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer onClickToDismiss(int... ids) {
        this.dismissIds = ids;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /**
     * Each call replaces the earlier listener and ids in this stub, so only the last onClick call
     * takes effect.
     */
    public AnyLayer onClick(OnClickListener listener, int... ids) {
        this.clickListener = listener;
        this.clickIds = ids;
        return this;
    }

    public Layer show() {
        // The layer is a plain Dialog window in this stub, whereas AnyLayer adds its layer to the
        // activity's decor view.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            if (backgroundColorRes != 0) {
                window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(backgroundColorRes, null)));
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Layer layer = new Layer(dialog);
        for (int id : clickIds) {
            android.view.View v = dialog.findViewById(id);
            if (v != null) v.setOnClickListener(view -> clickListener.onClick(layer, view));
        }
        // These are bound after the click listeners, so a view listed in both only dismisses.
        for (int id : dismissIds) {
            android.view.View v = dialog.findViewById(id);
            if (v != null) v.setOnClickListener(view -> layer.dismiss());
        }
        dialog.show();
        if (binder != null) binder.invoke(layer);
        return layer;
    }
}
