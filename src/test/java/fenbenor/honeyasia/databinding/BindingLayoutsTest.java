/*
 * Checks by reflection that each layout with a generated binding class inflates through
 * DataBindingUtil into that class's Impl, and that every View field of the binding is set. It
 * walks the fields of R.layout, derives a binding class name from each, skips layouts that have no
 * such class, and counts the rest against a fixed total.
 */
package fenbenor.honeyasia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import fenbenor.honeyasia.R;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Every layout that has a binding class inflates through DataBindingUtil into its BindingImpl,
     * with every view the binding holds found.
     */
    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // The name is converted to a class name part by part: activity_chat_details becomes
            // ActivityChatDetails, and the lookup is then for ActivityChatDetailsBinding.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("fenbenor.honeyasia.databinding." + name + "Binding");
            } catch (ClassNotFoundException notBound) {
                // A layout without a matching class has no binding, so it is neither inflated nor
                // counted.
                continue;
            }
            // The layout is inflated without a parent and not attached, so root layout params play
            // no part.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(layout.getName(), binding);
            assertEquals(bindingClass.getName() + "Impl", binding.getClass().getName());
            for (Field view : bindingClass.getFields()) {
                // Only public fields of View types are checked; a null field means the binding did
                // not find that view in the inflated layout.
                if (View.class.isAssignableFrom(view.getType())) assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
            }
            count++;
        }
        // This total is fixed, so adding or removing a layout that has a binding means updating
        // it.
        assertEquals(55, count);
    }
}
