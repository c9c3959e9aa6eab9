package com.dralaren.jay.views.activities.user;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.third.cropper.CropImageActivity;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.utils.DateUtils;
import com.dralaren.jay.views.activities.others.EditTextActivity;
import com.dralaren.jay.views.utils.UserSessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Rule
    public final TestRule backend = backend();

    private UserInfo user;

    @Before
    public void setUp() {
        copyCityDatabase();
        user = login("13800000011");
    }

    @Test
    public void editedProfileIsSavedInBackendAndSession() throws Exception {
        // the backend knows a newer nickname than the session
        repository().changeUserInfo("", "远端昵称", "", "", "", 0).toBlocking().first();
        PersonalActivity activity = start(PersonalActivity.class, null);
        waitFor(() -> activity.tvNickname.getText().toString().equals("远端昵称"));
        assertEquals(user.getPhone(), activity.tvTel.getText().toString());

        // nickname through EditTextActivity
        click(activity.findViewById(R.id.btn_nickname));
        Intent editIntent = nextForResult(activity);
        EditTextActivity edit = start(EditTextActivity.class, editIntent);
        ((TextView) edit.findViewById(R.id.etNickname)).setText("新昵称");
        click(edit.findViewById(R.id.tvActionRight));
        assertTrue(edit.isFinishing());
        returnResult(activity, editIntent, edit);
        assertEquals("新昵称", activity.tvNickname.getText().toString());

        // sex through the action sheet: the second item
        click(activity.findViewById(R.id.btn_sex));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = find(sheet.getWindow().getDecorView(), ListView.class, null);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        assertEquals(activity.getString(R.string.girl), activity.tvSex.getText().toString());

        // birthday through the time picker, confirmed at today's date
        click(activity.findViewById(R.id.btn_birthday));
        click(find(content(activity), TextView.class, "确定"));
        String today = DateUtils.format(new Date(), "yyyy-MM-dd");
        assertEquals(today, activity.tvBirthday.getText().toString());

        // city through the two-level picker: the first province and its first city
        click(activity.findViewById(R.id.btn_city));
        click(content(activity).findViewById(R.id.btnSubmit));
        CityInfo province = CityLoader.getInstance().getProvinces().get(0);
        CityInfo city = CityLoader.getInstance().getCities(province.getCode()).get(0);
        assertEquals(province.getName() + "  " + city.getName(), activity.tvCity.getText().toString());

        click(activity.tvActionRight);
        waitFor(() -> "新昵称".equals(UserSessionManager.getInstance().getUserInfo().getNickName()));
        assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        for (UserInfo saved : new UserInfo[]{repository().getUserInfo().toBlocking().first(),
                UserSessionManager.getInstance().getUserInfo()}) {
            assertEquals("新昵称", saved.getNickName());
            assertEquals(1, saved.getSex());
            assertEquals(today, saved.getBirthday());
            assertEquals(province.getCode(), saved.getProvinceCode());
            assertEquals(city.getCode(), saved.getCityCode());
        }
    }

    @Test
    public void backWithUnsavedChangesAsksBeforeLeaving() {
        PersonalActivity activity = start(PersonalActivity.class, null);
        activity.tvNickname.setText("改了没存");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertEquals(user.getNickName(), UserSessionManager.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void emptyNicknameIsRefused() {
        EditTextActivity edit = start(EditTextActivity.class,
                EditTextActivity.createIntent(RuntimeEnvironment.getApplication(), user.getNickName()));
        ((TextView) edit.findViewById(R.id.etNickname)).setText("  ");
        click(edit.findViewById(R.id.tvActionRight));
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.nickname_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interruptedPermissionRequestOpensNoPicker() {
        PersonalActivity activity = start(PersonalActivity.class, null);
        click(activity.ivHeader);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivityForResult();   // the request itself
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraPhotoIsReturnedOnce() {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera.jpg");
        PersonalActivity activity = start(PersonalActivity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.ivHeader);
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, nextForResult(activity));
        selector.onCameraShot(photo);
        assertTrue(selector.isFinishing());
        assertEquals(Arrays.asList(photo.getAbsolutePath()), shadowOf(selector).getResultIntent()
                .getStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT_KEY));
    }

    @Test
    public void pickedAvatarIsCroppedToSquareAndUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalActivity activity = start(PersonalActivity.class, null);

        // header -> image selector -> one picked image
        click(activity.ivHeader);
        Intent selectIntent = nextForResult(activity);
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, selectIntent);
        selector.onSingleImageSelected(photo.getAbsolutePath());
        assertTrue(selector.isFinishing());
        returnResult(activity, selectIntent, selector);

        // -> the cropper, confirmed
        Intent cropIntent = nextForResult(activity);
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropImageActivity cropper = start(CropImageActivity.class, cropIntent);
        click(find(content(cropper), TextView.class, "确定"));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        returnResult(activity, cropIntent, cropper);

        waitFor(() -> String.valueOf(activity.ivHeader.getTag(R.id.image_url)).startsWith(base() + "files/"));
        assertTrue(new File(activity.getCacheDir(), "images.jpg").exists());
        BufferedImage uploaded = ImageIO.read(new URL((String) activity.ivHeader.getTag(R.id.image_url)));
        assertEquals(500, uploaded.getWidth());
        assertEquals(500, uploaded.getHeight());
    }
}
