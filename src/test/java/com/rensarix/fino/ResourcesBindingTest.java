package com.rensarix.fino;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.base.databinding.ActivityBaseScanBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Inflates every layout through its ViewBinding class, as the screens do, so that a layout missing a
 * bound view, holding it under another type, or failing to inflate fails here. The classes are found
 * in the compiled classes directory, so every part that enters the build is covered. Views are
 * inflated in an activity of the app's theme, as in the screens (some custom views need an Activity).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesBindingTest {
    /**
     * base and invoice both bind pop_window_item, base to a LinearLayout root and invoice to a
     * ConstraintLayout root; one layout serves both, so the invoice one (used by no code) cannot bind.
     */
    private static final Set<String> CONFLICTING = Set.of("com.rensarix.fino.invoice.databinding.PopWindowItemBinding");

    private Context context;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        context = controller.create().get();
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> names = bindingClassNames();
        assertTrue("no binding classes found", names.size() > 100);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            if (!ViewBinding.class.isAssignableFrom(type) || type.isInterface() || Modifier.isAbstract(type.getModifiers())
                    || CONFLICTING.contains(name)) continue;
            ViewGroup parent = new FrameLayout(context);
            try {
                Method inflate;
                try {
                    inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeRoot) {
                    inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + describe(e.getCause()));
            } catch (NoSuchMethodException e) {
                failures.add(type.getSimpleName() + ": no static inflate method");
            }
        }
        if (!failures.isEmpty()) fail(failures.size() + " of " + names.size() + " bindings fail:\n" + String.join("\n", failures));
    }

    /** Every compiled class named *Binding beside the app's own binding classes. */
    private static List<String> bindingClassNames() throws Exception {
        String known = ActivityBaseScanBinding.class.getName().replace('.', '/') + ".class";
        String location = ResourcesBindingTest.class.getClassLoader().getResource(known).getPath();
        Path root = Paths.get(new File(location.substring(0, location.length() - known.length())).toURI());
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString())
                    .filter(p -> p.endsWith("Binding.class"))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace(File.separatorChar, '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    private static String describe(Throwable e) {
        StringBuilder text = new StringBuilder();
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            text.append(text.length() == 0 ? "" : " <- ").append(t.getClass().getSimpleName()).append(": ").append(t.getMessage());
        }
        return text.toString();
    }
}
