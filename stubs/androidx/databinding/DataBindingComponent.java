/*
 * Stand-in for the interface that the Android Gradle plugin's data-binding compiler generates for
 * an app (the data-binding runtime refers to it; no registry serves it). The app's layouts use no
 * instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
