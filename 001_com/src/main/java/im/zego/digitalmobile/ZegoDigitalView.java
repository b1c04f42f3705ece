package im.zego.digitalmobile;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import im.zego.digitalmobile.render.TextureRenderView;
import im.zego.digitalmobile.render.VideoRenderer;

/**
 * Display view of digital avatar
 */
public class ZegoDigitalView extends FrameLayout {
    private static final String TAG = "ZegoDigitalView";

    /** Texture view that shows the rendered frames*/
    private TextureRenderView mTextureView;

    /** Renderer attached to the texture view*/
    private VideoRenderer mRenderer;

    /**
     * Constructor - Create code
     *
     * @param context Context object
     */
    public ZegoDigitalView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor - Create code
     *
     * @param context Context object
     * @param attrs Attribute set passed from Xml
     */
    public ZegoDigitalView(Context context, AttributeSet attrs) {
        // attrs only reaches FrameLayout. R.styleable.ZegoDigitalView is empty, so no custom
        // attributes are read.
        super(context, attrs);
        init(context);
    }

    /**
     * Initialize the driver view
     * @param context Context object
     */
    private void init(Context context) {
        // Create the render surface
        mTextureView = new TextureRenderView(context);

        // Set view background
        setBackgroundColor(Color.TRANSPARENT);

        // Add the render surface to the current layout
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        // The texture view fills this layout. It is the only child added here.
        addView(mTextureView, layoutParams);

        // Set renderer
        mRenderer = new VideoRenderer();
        // Each view creates its own renderer and binds it to its own texture view.
        mTextureView.setRenderer(mRenderer);
    }

    /**
     * This is never null after construction, because both constructors call init. It returns the
     * same renderer for the whole life of the view.
     */
    public VideoRenderer getRenderer() {
        return mRenderer;
    }
}
