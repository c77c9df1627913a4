/*
 * Setup shared by the app tests. startServer runs ShopServer on the port taken from the
 * shop_base_url resource. waitFor pumps the main looper, where the app's network answers arrive,
 * until a condition holds. fragments walks the activity's fragment tree to find laid-out fragments
 * of one type. Tests start the server before opening the screen that loads from it, then call
 * waitFor after each action.
 */
package com.veltaria.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app528436.R;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * Starts the shop server stand-in where the app's base URL points, and waits for answers.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static HttpServer startServer() throws IOException {
        // The default data directory is relative to the test's working directory.
        return startServer(Paths.get("stubs/server"));
    }

    public static HttpServer startServer(Path data) throws IOException {
        // Only the port of the base URL is passed to ShopServer; the host and path are not.
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.shop_base_url));
        return ShopServer.start(base.getPort(), data);
    }

    /**
     * Runs the main looper, where the server's answers arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds with a 20 ms sleep in each, so about 20 s plus idle time before the
        // test fails.
        for (int i = 0; i < 1000; i++) {
            // The looper is idled before each check, so callbacks posted since the last round run
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * The fragments of that type whose views exist, in the activity and in their parents' child
     * fragment managers.
     */
    public static <T> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    private static <T> void collect(List<Fragment> from, Class<T> type, List<T> into) {
        // A null list from a fragment manager counts as no fragments.
        if (from == null) {
            return;
        }
        for (Fragment fragment : from) {
            // Null entries and fragments without a view are skipped together with all of their
            // children.
            if (fragment != null && fragment.getView() != null) {
                if (type.isInstance(fragment)) {
                    into.add(type.cast(fragment));
                }
                // Depth-first, so a parent comes before the fragments in its child manager.
                collect(fragment.getChildFragmentManager().getFragments(), type, into);
            }
        }
    }
}
