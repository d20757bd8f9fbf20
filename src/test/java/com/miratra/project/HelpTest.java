/*
 * Robolectric tests for the help list and article pages and for the customer-service feedback
 * form, including its image uploads. Images come from a temporary folder that `ISListActivity`
 * reads through a system property. The picker's result is handed back to the form by hand, the
 * form uploads each image, and the tests check what reached the server's `feedback` and `uploads`.
 * Other cases cover refused or lost uploads, which must return their grid slots, and network
 * failures on each screen.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratra.project.activity.CustomerServiceActivity;
import com.miratra.project.activity.HelpActivity;
import com.miratra.project.activity.HelpDetailActivity;
import com.miratra.project.mvp.model.ImgModelT;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import marketserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends AppTestBase {
    /**
     * A fresh temporary folder is created for each test and deleted after it, so gallery files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void helpEntryIsRead() {
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The list holds four entries; the third one (index 2) is opened, and its detail activity
        // is built from the intent that the click started.
        waitFor(() -> h.productAdapter.getItemCount() == 4);
        h.nrlHelplist.getChildAt(2).performClick();
        Intent detail = shadowOf(h).getNextStartedActivity();
        HelpDetailActivity d = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        assertEquals("提现说明", d.tvTitle.getText().toString());
        // `wvH5.getView()` is cast to a `WebView`, and the page content is read from the data last
        // passed to `loadDataWithBaseURL`.
        String page = shadowOf((android.webkit.WebView) d.wvH5.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("持有提现特权卡免手续费"));
    }

    /** Taps the grid's add tile, picks from the gallery, and hands the picker's result back. */
    private void pickImages(CustomerServiceActivity c) {
        // The add tile is the last item of `c.list`, so its grid child sits at `list.size() - 1`.
        c.nrvSelectImg.getChildAt(c.list.size() - 1).findViewById(R.id.ll_selectpicture).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The bottom sheet's gallery entry is found by its `MENU_GALLERY` label inside the
        // dialog's decor view.
        find(sheet.getWindow().getDecorView(), CustomerServiceActivity.MENU_GALLERY).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(c).getNextStartedActivityForResult();
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick.intent).setup().get();
        // Robolectric does not pass results between these activities by itself, so the picker's
        // result code and intent are fed back to `c` with `receiveResult`.
        shadowOf(c).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search that returns the first `TextView` whose whole text equals `text`, or null
     * when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private CustomerServiceActivity pickTwoImages() throws Exception {
        File dir = folder.newFolder("gallery");
        // The two files get distinct byte contents so that each upload can be matched to its file
        // later.
        Files.write(new File(dir, "a.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(dir, "b.png").toPath(), new byte[]{4, 5, 6});
        // Points the picker at the test folder and grants storage and camera permissions, so no
        // permission request interrupts the flow.
        System.setProperty(ISListActivity.DIR_PROPERTY, dir.getAbsolutePath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CustomerServiceActivity c = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        pickImages(c);
        return c;
    }

    private CustomerServiceActivity feedbackWithTwoImages() throws Exception {
        CustomerServiceActivity c = pickTwoImages();
        // Three items means two picked images plus the add tile.
        waitFor(() -> c.list.size() == 3);
        return c;
    }

    @Test
    public void feedbackWithTwoImagesReachesServer() throws Exception {
        loginAs("demo");
        CustomerServiceActivity c = feedbackWithTwoImages();
        c.etEmail.setText("demo@example.com");
        c.etContent.setText("页面加载慢");
        c.tvSubmit.performClick();
        waitFor(c::isFinishing);
        Store.Feedback f = server.store().feedback.get(0);
        assertEquals("页面加载慢", f.content);
        assertEquals(2, f.images.size());
        Set<String> sent = new HashSet<>();
        for (String url : f.images) {
            // An upload is looked up by the last path segment of its URL; the contents are
            // compared as a set because the upload order is not fixed.
            sent.add(Arrays.toString(server.store().uploads.get(url.substring(url.lastIndexOf('/') + 1)).bytes));
        }
        assertEquals(new HashSet<>(Arrays.asList("[1, 2, 3]", "[4, 5, 6]")), sent);
    }

    /** Deleting one of two images leaves it and one add tile; an empty text gets the server's msg. */
    @Test
    public void deletedImageAndEmptyText() throws Exception {
        loginAs("demo");
        CustomerServiceActivity c = feedbackWithTwoImages();
        // Deleting the first image leaves one image and the add tile, and item 1 is the tile,
        // whose `isShow` is false.
        c.nrvSelectImg.getChildAt(0).findViewById(R.id.iv_style_picture_image_delete).performClick();
        assertEquals(2, c.list.size());
        assertFalse(((ImgModelT) c.list.get(1).getData()).isShow());
        // With no content typed, the server's message is shown as a toast, the activity stays open
        // and no feedback is stored.
        c.tvSubmit.performClick();
        waitFor(() -> ShadowToast.showedToast("请填写反馈内容"));
        assertFalse(c.isFinishing());
        assertTrue(server.store().feedback.isEmpty());
    }

    @Test
    public void feedbackWithoutImagesReachesServer() {
        loginAs("demo");
        CustomerServiceActivity c = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        c.etContent.setText("页面加载慢");
        c.tvSubmit.performClick();
        waitFor(c::isFinishing);
        assertEquals("页面加载慢", server.store().feedback.get(0).content);
        assertTrue(server.store().feedback.get(0).images.isEmpty());
    }

    @Test
    public void uploadsTheServerRefusesGiveTheirSlotsBack() throws Exception {
        // Without a login the server refuses both uploads; `maximgnum` returns to 3 and only the
        // add tile remains.
        CustomerServiceActivity c = pickTwoImages(); // not logged in
        waitFor(() -> c.maximgnum == 3);
        assertEquals(1, c.list.size());
    }

    /** Uploads lost to the network give their slots back; each screen says the network failed. */
    @Test
    public void lostNetworkIsToldAndUploadSlotsComeBack() throws Exception {
        loginAs("demo");
        // The server is stopped before the images are picked, so the uploads, the submit and then
        // both help screens must each show `networkError()`.
        server.stop();
        CustomerServiceActivity c = pickTwoImages();
        waitFor(() -> c.maximgnum == 3);
        assertEquals(networkError(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, c.list.size());
        ShadowToast.reset();
        c.etContent.setText("页面加载慢");
        c.tvSubmit.performClick();
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        Robolectric.buildActivity(HelpActivity.class).setup();
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        Robolectric.buildActivity(HelpDetailActivity.class,
                new Intent().putExtra("title", "提现说明").putExtra("article_id", "3")).setup();
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
    }
}
