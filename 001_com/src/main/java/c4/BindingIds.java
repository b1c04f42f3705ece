package c4;

/**
 * The livenew module's binding variable ids, as its DataBinderMapperImpl names them: 0 is
 * "_all", 1 is "click".
 */
public class BindingIds {
    public static final int _all = 0;

    public static final int click = 1;
}
