/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
 * generates for an app that declares @BindingAdapter instance methods. The app declares none, so
 * it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
