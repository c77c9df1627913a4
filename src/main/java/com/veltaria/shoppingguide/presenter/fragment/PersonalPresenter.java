/*
 * Fills and serves the personal tab of a HeaderFragmentViews. It reads the running app's own
 * package info for the version, sizes and empties the activity's cache folder by walking its tree,
 * and sends the user to other apps through intents. The update check fetches a VersionBean through
 * ShopClient and compares its code with the installed versionCode, and page links build a server
 * URL from a numeric code. Every method takes the host activity from the view at call time instead
 * of holding it.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.model.VersionBean;
import com.veltaria.shoppingguide.presenter.fragment.contract.PersonalPresenterContract;
import com.veltaria.shoppingguide.ui.fragment.views.HeaderFragmentViews;
import com.veltaria.shoppingguide.util.http.ShopClient;

import java.io.File;

/**
 * The personal tab: version and cache size, clearing the cache, sharing, the update check, and the
 * personal (2000x) and trade (3000x) pages of the shop server.
 */
public class PersonalPresenter implements PersonalPresenterContract {

    private final HeaderFragmentViews view;

    public PersonalPresenter(HeaderFragmentViews view) {
        this.view = view;
    }

    /**
     * Looks up the running app's own package with flags 0, so no extra sections are filled. The
     * checked NameNotFoundException is rethrown unchecked, so callers need no try block.
     */
    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sums file lengths over the whole tree below file, recursively, while a plain file gives its
     * own length. listFiles returns null for a path that is not a readable directory, and that
     * counts as 0. Example: a folder holding a 10-byte file and a subfolder with a 5-byte file
     * gives 15.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Empties folder but keeps the folder itself. Each child's contents go first because
     * File.delete fails on a non-empty directory. The boolean results are not checked, so a file
     * that can't be deleted just stays.
     */
    private static void deleteContents(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    private void showCacheSize() {
        Activity activity = view.getHostActivity();
        // The size is recomputed from disk on every call and shown as a short human-readable
        // string by Formatter.
        view.getCacheSizeText().setText(Formatter.formatFileSize(activity, sizeOf(activity.getCacheDir())));
    }

    /**
     * The version name, the size of the cache folder (Glide's disk cache is inside it) and the
     * app's icon.
     */
    @Override
    public void initPersonalData() {
        view.getVersionNameText().setText(packageInfo().versionName);
        showCacheSize();
        view.getLogoView().setImageResource(view.getHostActivity().getApplicationInfo().icon);
    }

    @Override
    public void clearCache() {
        deleteContents(view.getHostActivity().getCacheDir());
        // Measuring again after the delete shows what actually remained, not an assumed zero.
        showCacheSize();
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The shared text is the app name, a space and the download URL that ShopClient builds.
        // The chooser below asks the user for the target app each time instead of using a default.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " "
                + ShopClient.url(activity, activity.getString(R.string.download_path)));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    /**
     * A newer version on the server asks to download it; otherwise a short message says this is
     * the newest, or that the check failed.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ShopClient.get(activity, "version", null, VersionBean.class, new ShopClient.Callback<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean version) {
                // Only a strictly greater server code prompts. Example: server 12 and installed 12
                // show the newest toast; server 13 opens the dialog.
                if (version.getVersion_code() <= packageInfo().versionCode) {
                    Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
                    return;
                }
                // update_title gets the version name filled in. Confirming opens the server-given
                // URL with ACTION_VIEW in whatever app handles it, and cancel only closes the
                // dialog.
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.update_title, version.getVersion_name()))
                        .setPositiveButton(R.string.update_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                            }
                        })
                        .setNegativeButton(R.string.update_cancel, null)
                        .show();
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the server URL from "page/" plus the code, so 20006 becomes page/20006, and opens it
     * with ACTION_VIEW.
     */
    private void openPage(int code) {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShopClient.url(activity, "page/" + code))));
    }

    /**
     * 20005 footprint, 20006 suggestion, 20007 service, 20008 about us; other codes open nothing.
     */
    @Override
    public void toPersonalPage(int code) {
        // Both bounds are inclusive, so exactly the four listed codes pass.
        if (code >= 20005 && code <= 20008) {
            openPage(code);
        }
    }

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale; other codes open nothing.
     */
    @Override
    public void toTradePage(int code) {
        // Inclusive bounds again: 30001 to 30004 pass, and 30005 does nothing.
        if (code >= 30001 && code <= 30004) {
            openPage(code);
        }
    }
}
