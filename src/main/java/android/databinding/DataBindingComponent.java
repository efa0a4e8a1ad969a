package android.databinding;

/**
 * What the data-binding compiler generates for an app: it would collect the app's instance
 * BindingAdapters. This app has none, so it is empty.
 */
public interface DataBindingComponent {
}
