/*
 * Opens the index screen on its third page, the personal tab, and checks what the tab shows and
 * which activities it starts: the version name, the cache size and clearing it, the share chooser,
 * the update check, and the page each row opens. Started intents are read from Robolectric's
 * record instead of being launched. Only the update tests start ShopServer, one with the default
 * data and one with a copy whose version.code is lowered, and tearDown stops whichever server is
 * still running.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import static com.veltaria.shoppingguide.AppTestSupport.fragments;
import static com.veltaria.shoppingguide.AppTestSupport.startServer;
import static com.veltaria.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app528436.R;
import com.sun.net.httpserver.HttpServer;
import com.veltaria.shoppingguide.ui.activity.IndexActivity;
import com.veltaria.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The personal tab, from the app's own start; the update check asks the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    /**
     * Every link asserted below starts with this base.
     */
    private static final String BASE = "http://127.0.0.1:18431/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private IndexActivity activity;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Must run before text, click or cacheFile, all of which use the activity field.
     */
    private void showPersonalTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.index_viewpager)).setCurrentItem(2);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Creates parent directories, so nested names under the cache directory work; the file's
     * content is all zero bytes of the given size.
     */
    private File cacheFile(String name, int size) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void theVersionNameCacheSizeAndIconShow() throws IOException {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Written before the tab is selected, and the shown size must count both files, including
        // the one in the nested directory: 3000 + 1000 = 4000 bytes.
        cacheFile("image_manager_disk_cache/a.0", 3000);
        cacheFile("b", 1000);
        ((ViewPager) activity.findViewById(R.id.index_viewpager)).setCurrentItem(2);

        assertEquals("1.0.0", text(R.id.tv_personal_version_name));
        // Compared through the platform formatter, so the expected text follows the same locale
        // and units.
        assertEquals(Formatter.formatFileSize(activity, 4000), text(R.id.tv_personal_cache_size));
        assertNotNull(((ImageView) activity.findViewById(R.id.image_personal_top_logo)).getDrawable());
    }

    @Test
    public void clearCacheDeletesItsFilesAndShowsZero() throws IOException {
        showPersonalTab();
        // Created after the tab has shown its size; clearing must delete it and show the formatted
        // zero.
        File cached = cacheFile("image_manager_disk_cache/a.0", 3000);

        click(R.id.linear_personal_clear_cache);
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(activity, 0), text(R.id.tv_personal_cache_size));
    }

    @Test
    public void shareStartsAChooserWithTheDownloadLink() {
        showPersonalTab();
        click(R.id.linear_personal_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Checks only the end of the shared text, since the link sits at its end.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(BASE + "page/download"));
    }

    @Test
    public void aNewerVersionShowsADialogWhoseConfirmOpensItsLink() throws IOException {
        server = startServer();
        showPersonalTab();
        click(R.id.linear_personal_update);
        // The dialog appears only after the server's answer arrives on the main looper.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is built from update_title with the server's newer version name.
        assertEquals(activity.getString(R.string.update_title, "1.1.0"), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the button posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(BASE + "page/download", started.getDataString());
    }

    @Test
    public void theSameVersionSaysNewestAndNoAnswerSaysTheCheckFailed() throws IOException {
        Path data = folder.getRoot().toPath();
        String shop = new String(Files.readAllBytes(Paths.get("stubs/server/shop.properties")), StandardCharsets.UTF_8);
        // A copy whose version.code is 1 makes the check answer with update_newest instead of a
        // dialog.
        Files.write(data.resolve("shop.properties"), shop.replace("version.code=2", "version.code=1")
                .getBytes(StandardCharsets.UTF_8));
        server = startServer(data);
        showPersonalTab();

        click(R.id.linear_personal_update);
        // The toast count is cumulative within the test, so the second check waits for 2.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.update_newest), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the server stopped, the second check gets no answer and reports update_failed.
        server.stop(0);
        server = null;
        click(R.id.linear_personal_update);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(activity.getString(R.string.update_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRowOpensItsOwnPage() {
        showPersonalTab();
        // Each row's view id is paired with the number that its link must end with, as BASE +
        // "page/" + number.
        int[][] rows = {
                {R.id.linear_personal_foot, 20005}, {R.id.linear_personal_suggestion, 20006},
                {R.id.linear_personal_service, 20007}, {R.id.linear_personal_about_us, 20008},
                {R.id.linear_to_mycar, 30001}, {R.id.linear_to_myorder, 30002},
                {R.id.linear_to_logistics, 30003}, {R.id.linear_to_after_sale, 30004}};
        for (int[] row : rows) {
            click(row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(BASE + "page/" + row[1], started.getDataString());
        }

        // Called on a presenter built directly over the tab's fragment, with no click involved;
        // these codes are expected to start no activity.
        PersonalPresenter presenter = new PersonalPresenter(fragments(activity, IndexPersonalFragment.class).get(0));
        presenter.toPersonalPage(20009);
        presenter.toTradePage(30005);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
