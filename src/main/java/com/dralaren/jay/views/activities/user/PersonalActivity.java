/*
 * Shows and edits the signed-in user's profile (avatar, nickname, sex, birthday and province/city)
 * and saves it through the injected presenter. The screen first fills from the session's UserInfo,
 * then asks the presenter for a fresh copy, which comes back through showUserInfo. Edited values
 * live in the views themselves (text, the sex tag and the avatar URL tag) plus the provinceCode
 * and cityCode fields. Saving reads them back into presenter.saveUserInfo, and showUpdateResult
 * copies them into the session. A new avatar goes through the permission check, image selector,
 * square crop, background resize into the cache directory, then presenter.uploadAvatar. Leaving
 * compares the views with the session and offers to save or discard.
 */
package com.dralaren.jay.views.activities.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.Upload;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerPersonalComponent;
import com.dralaren.jay.injector.modules.PersonalModule;
import com.dralaren.jay.mvp.presenters.PersonalPresenter;
import com.dralaren.jay.mvp.views.PersonalView;
import com.dralaren.jay.third.cropper.CropImage;
import com.dralaren.jay.third.cropper.CropImageView;
import com.dralaren.jay.utils.BitmapUtils;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.utils.DateUtils;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.FileUtils;
import com.dralaren.jay.utils.GlideLoader;
import com.dralaren.jay.utils.StorageUtils;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.others.EditTextActivity;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.MyImageSelector;
import com.dralaren.jay.views.utils.SimpleSubscriber;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.views.address.AddressPickerView;
import com.dralaren.jay.views.views.address.OnAddressSelectedListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.yancy.imageselector.ImageConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PersonalActivity extends ToolbarActivity implements PersonalView
{
    /**
     * Request code for the nickname editor. onActivityResult also handles
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and MyImageSelector.REQUEST_CODE, so this value
     * must differ from both.
     */
    public static final int REQUEST_EDIT_NICKNAME = 1;
    /**
     * Request code for the storage permission request made from the avatar click; matched in
     * onRequestPermissionsResult, which expects two results (read and write).
     */
    final private int permissionRequestCode = 100;

    /**
     * Its R.id.image_url tag holds the current avatar URL; loadAvatar sets it, and confirmExit,
     * the save button and showUpdateResult read it back as the avatar to compare or save.
     */
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;

    @BindView(R.id.tvNickname)
    TextView tvNickname;     //昵称

    /**
     * The tag holds the sex as an Integer and is cast back with (Integer) on exit and save, so
     * fillUserInfo must have set it before either runs.
     */
    @BindView(R.id.tvSex)
    TextView tvSex;    //性别

    /**
     * The text itself is the saved value; the picker writes it as yyyy-MM-dd.
     */
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;    //生日

    @BindView(R.id.tvCity)
    TextView tvCity; //所在城市

    @BindView(R.id.tvTel)
    TextView tvTel;  //手机号


    @BindView(R.id.tvActionRight)
    TextView tvActionRight;

    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;

    /**
     * Root layout used as the anchor view for toasts and error messages.
     */
    @BindView(R.id.lltPersonal)
    LinearLayout lltPersonal;

    @Inject
    PersonalPresenter presenter;

    /**
     * Built on the first city tap and reused, so its wheel data and listeners are set up once.
     */
    AddressPickerView addressPicker = null;
    /**
     * Built lazily like the address picker; onKeyDown also checks it so back closes it before
     * anything else.
     */
    private TimePickerView timePicker = null;

    /**
     * Created when the avatar pipeline is subscribed and cancelled on success, error or destroy.
     */
    Dialog progressDialog;

    /**
     * Location codes being edited; no view shows them directly. fillUserInfo and the city picker
     * set them, save sends them, and showUpdateResult writes them to the session. Either may be
     * null.
     */
    String provinceCode, cityCode;

    /**
     * Set when the user picks save in the exit dialog; showUpdateResult finishes the screen only
     * when it is true. A failed save leaves it set.
     */
    boolean finishAfterSave = false;

    public static Intent newIntent(Context context)
    {
        return new Intent(context, PersonalActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent appComponent)
    {
        // Builds the Dagger component with a PersonalModule bound to this activity and injects the
        // presenter field that the rest of the screen calls.
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .personalModule(new PersonalModule(this))
                .build().injectPersonalActivity(this);
    }

    @Override
    public void initData()
    {
        // The presenter gets this activity as context and as its view before any request is made.
        presenter.attachActivity(this, this);
        // Cached session data is shown at once; loadUserInfo later replaces it through
        // showUserInfo.
        UserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
        fillUserInfo(userInfo);
        presenter.loadUserInfo();
    }

    /**
     * Copies one UserInfo into the views and the location fields. Sex 0 shows the boy string; any
     * other value shows the girl string. Location text is rebuilt from cityCode: the city is
     * looked up at level 2, then its parent at level 1, giving e.g. "Province  City" with two
     * spaces. If the parent is missing, only the city name shows and provinceCode becomes null. If
     * the city is missing or the lookup throws, tvCity keeps its old text and provinceCode stays
     * as read from userInfo.
     */
    private void fillUserInfo(UserInfo userInfo)
    {
        loadAvatar(userInfo.getAvatar());
        tvNickname.setText(userInfo.getNickName());
        tvSex.setText(userInfo.getSex() == 0 ? getString(R.string.boy) : getString(R.string.girl));
        tvSex.setTag(userInfo.getSex());
        ivHeader.setTag(R.id.image_url, userInfo.getAvatar());
        tvBirthday.setText(userInfo.getBirthday());
        provinceCode = userInfo.getProvinceCode();
        cityCode = userInfo.getCityCode();
        try
        {
            CityInfo cityInfo = CityLoader.getInstance().findCity(cityCode, 2);
            if (cityInfo != null)
            {
                CityInfo province = CityLoader.getInstance().findCity(cityInfo.getParentCode(), 1);
                String provinceName = province == null ? "" : province.getName() + "  ";
                tvCity.setText(provinceName + cityInfo.getName());
                provinceCode = province != null ? province.getCode() : null;
            }
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        tvTel.setText(userInfo.getPhone());

    }

    /**
     * Loads an avatar URL into ivHeader and records it as the image_url tag. When the URL is null
     * or differs from the tag, the placeholder is set first so the previous picture is not shown
     * while Glide loads. Example: tag "a", new avatar "b" leads to placeholder, then load of "b",
     * then tag "b".
     */
    private void loadAvatar(String avatar)
    {
        String requestImgUrl = ivHeader.getTag(R.id.image_url) == null ? null : (String) ivHeader.getTag(R.id.image_url);
        if (avatar == null || !avatar.equals(requestImgUrl))
        {
            ivHeader.setImageResource(R.mipmap.btn_takephoto_normal);
        }
        Glide.with(ApplicationContext.context).load(avatar)
                .placeholder(R.mipmap.btn_takephoto_normal)
                .centerCrop()
                .dontAnimate()
                .into(ivHeader);
        // The tag, not the picture, is what save and confirmExit treat as the current avatar.
        ivHeader.setTag(R.id.image_url, avatar);
    }

    @Override
    protected void initToolbar()
    {
        super.initToolbar();
        tvActionTitle.setText(R.string.activity_personal_title);
        tvActionRight.setText(R.string.activity_personal_bar_right_btn_save);
        tvActionRight.setVisibility(View.VISIBLE);
        // The toolbar's back arrow runs the same unsaved-changes check as the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                confirmExit();
            }
        });
    }

    /**
     * Compares nickname, birthday, sex, avatar tag and cityCode against the session user. A null
     * avatar tag counts as unchanged, and cityCode uses TextUtils.equals so two nulls match;
     * provinceCode is not compared. With no difference the screen closes; otherwise a dialog
     * offers save or give up.
     */
    final void confirmExit()
    {
        String nickName = tvNickname.getText().toString();
        int sex = (Integer) tvSex.getTag();
        String birthday = tvBirthday.getText().toString();
        String imgUrl = ivHeader.getTag(R.id.image_url) == null ? null : (String) ivHeader.getTag(R.id.image_url);
        UserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
        if (
                userInfo.getNickName().equals(nickName) &&
                        birthday.equals(userInfo.getBirthday()) &&
                        sex == userInfo.getSex() &&
                        (imgUrl == null || imgUrl.equals(userInfo.getAvatar()))
                && TextUtils.equals(cityCode, userInfo.getCityCode()))
        {
            //没有做任何更改， 直接退出页面
            finish();
        } else
        {
            DialogUtils.createConfirmDialog(context,
                    getString(R.string.msg_person_info_update),
                    getString(R.string.save),
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Runs the same save path as the toolbar button; the flag below lets
                            // showUpdateResult close the screen after a successful save.
                            tvActionRight.performClick();
                            finishAfterSave = true;
                        }
                    },
                    getString(R.string.give_up),
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Discards the edits; the session keeps its earlier values.
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed here, so the default finish never runs: an open time picker is
        // dismissed first, otherwise the change check decides.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (timePicker != null && timePicker.isShowing())
            {
                timePicker.dismiss();
            } else
            {
                confirmExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_personal;
    }

    /**
     * One handler for every clickable row; each case either opens a picker or screen, or saves.
     */
    @OnClick({R.id.ivHeader, R.id.tvActionRight, R.id.btn_nickname, R.id.btn_sex, R.id.btn_birthday,
            R.id.btn_city, R.id.btnAddress})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivHeader:
                // Runtime permission checks only exist from API 23 (M); below that the picker
                // opens directly. Only read access is checked, but read and write are requested
                // together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    int readStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (readStoragePermission != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                permissionRequestCode);
                    } else
                    {
                        pickAvatar();
                    }
                } else
                {
                    pickAvatar();
                }
                break;

            case R.id.btn_nickname:
                String nickname = tvNickname.getText().toString();
                Intent editNicknameIntent = EditTextActivity.createIntent(context, nickname);
                // The edited nickname comes back in onActivityResult under
                // EditTextActivity.EXTRA_NICKNAME.
                startActivityForResult(editNicknameIntent, REQUEST_EDIT_NICKNAME);
                break;

            case R.id.btn_sex:
                // The dialog lists R.array.user_sex in order, and the tapped position becomes the
                // stored sex value.
                final String[] items = getResources().getStringArray(R.array.user_sex);
                final ActionSheetDialog genderDialog = new ActionSheetDialog(context, items, null);
                genderDialog.title(getString(R.string.select_sex)).titleTextSize(14.5f).show();
                genderDialog.setOnOperItemClickL(new OnOperItemClickL()
                {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        genderDialog.dismiss();

                        tvSex.setText(items[position]);
                        // The tapped position becomes the sex value, so the order of
                        // R.array.user_sex must match fillUserInfo, where 0 shows the boy string.
                        tvSex.setTag(position);
                    }
                });
                break;

            case R.id.btn_birthday:
                // Created once with today's date and looping wheels; later taps only show it
                // again.
                if (timePicker == null)
                {
                    timePicker = new TimePickerView(context, TimePickerView.Type.HIDE_LABLE);
                    timePicker.setTime(new Date());
                    timePicker.setCyclic(true);
                    timePicker.setCancelable(true);
                    //设置Listener
                    timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener()
                    {
                        @Override
                        public void onTimeSelect(Date date)
                        {
                            //生日
                            tvBirthday.setText(DateUtils.format(date, "yyyy-MM-dd"));
                        }
                    });
                }
                timePicker.show();
                break;

            case R.id.btn_city:
                // The first tap builds the picker, sets its two listeners and loads the starting
                // wheel data; later taps only show it.
                if (addressPicker == null)
                {
                    addressPicker = new AddressPickerView(context);
                    addressPicker.setAddressSelectedListener(new OnAddressSelectedListener()
                    {
                        @Override
                        public void onAddressSelected(int level, CityInfo cityInfo)
                        {
                            // Choosing a province (LEVEL_PROVINCE) refills the city wheel with
                            // that province's cities. LEVEL_CITY needs no action. A lookup failure
                            // leaves the wheel as it was.
                            switch (level)
                            {
                                case OnAddressSelectedListener.LEVEL_PROVINCE:
                                    try
                                    {
                                        ArrayList<CityInfo> cities = (ArrayList<CityInfo>) CityLoader.getInstance().getCities(cityInfo.getCode());
                                        addressPicker.setWheelData(OnAddressSelectedListener.LEVEL_CITY, cities);
                                    } catch (SQLException e)
                                    {
                                        e.printStackTrace();
                                    }
                                    break;

                                case OnAddressSelectedListener.LEVEL_CITY:
                                    break;
                            }
                        }
                    });
                    addressPicker.setOptionsSelectListener(new AddressPickerView.OnOptionsSelectListener()
                    {
                        @Override
                        public void onOptionsSelect(CityInfo province, CityInfo city, CityInfo district)
                        {
                            // A null province or city clears the matching code.
                            if (province == null)
                            {
                                provinceCode = null;
                            } else
                            {
                                provinceCode = province.getCode();
                            }
                            if (city == null)
                            {
                                cityCode = null;
                            } else
                            {
                                cityCode = city.getCode();
                            }
                            // The label changes only when a city is chosen; with no city, cityCode
                            // is null while tvCity keeps its old text.
                            if (city != null)
                            {
                                tvCity.setText(province.getName() + "  " + city.getName());
                            }
                        }
                    });
                    // Starting data is all provinces plus the cities of the first province,
                    // matching the wheel's initial position. A lookup error or null result falls
                    // back to empty lists so the picker always gets non-null lists.
                    ArrayList<CityInfo> provinces = null;
                    ArrayList<CityInfo> cities = null;
                    try
                    {
                        provinces = (ArrayList<CityInfo>) CityLoader.getInstance().getProvinces();
                        if (provinces != null && provinces.size() > 0)
                        {
                            cities = (ArrayList<CityInfo>) CityLoader.getInstance().getCities(provinces.get(0).getCode());
                        }
                    } catch (SQLException e)
                    {
                        e.printStackTrace();
                    }
                    if (provinces == null)
                    {
                        provinces = new ArrayList<>();
                    }
                    if (cities == null)
                    {
                        cities = new ArrayList<>();
                    }
                    addressPicker.setProvincesAndCities(provinces, cities);
                    addressPicker.setTitle(getString(R.string.select_city));
                    // None of the three wheels loops.
                    addressPicker.setCyclicPerWheel(false, false, false);
                }
                addressPicker.show();
                break;

            case R.id.btnAddress:
                // Opens the address manager; it does not change any value this screen saves.
                startActivity(AddressActivity.newIntent(context, AddressActivity.SHOW_TYPE_MANAGE));
                break;
            // Gathers the current view values and the location fields and hands them to the
            // presenter; the result arrives in showUpdateResult or showSaveError.
            case R.id.tvActionRight:
                String nickName = tvNickname.getText().toString();
                int sex = (Integer) tvSex.getTag();
                String birthday = tvBirthday.getText().toString();
                String imgUrl = ivHeader.getTag(R.id.image_url) == null ? null : (String) ivHeader.getTag(R.id.image_url);
                // A null or empty avatar tag is sent as "" so the presenter never gets null for
                // the image URL.
                imgUrl = TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
                presenter.saveUserInfo(imgUrl, nickName, birthday, provinceCode, cityCode, sex);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case permissionRequestCode:
                // Both results must be granted, in the order they were requested (read, then
                // write), before the picker opens. An interrupted request gives no results.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    pickAvatar();
                } else
                {
                    // Any denial shows an alert asking the user to enable storage access in
                    // settings.
                    DialogUtils.createAlertDialog(context, "您未授予权限,请在设置中打开读取外置储存器的权限!", null).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the image selector. Its ImageSelectorActivity.SELECT_RESULT_KEY list is handled in the
     * MyImageSelector.REQUEST_CODE case of onActivityResult.
     */
    public void pickAvatar()
    {
        // Single selection with a camera option, and Constants.AVATAR_DIR as the selector's file
        // path.
        MyImageSelector.startSelector(this, new ImageConfig.Builder(new GlideLoader())
                .singleSelect()
                .showCamera()
                .filePath(Constants.AVATAR_DIR)
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. The image selector's result starts a square
        // crop, and the crop's result is decoded, rewritten into the cache directory and uploaded.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The crop result's URI must have a non-empty path, and the file must exist,
                    // before any work starts.
                    CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
                    if (activityResult.getUri() != null && !TextUtils.isEmpty(activityResult.getUri().getPath()))
                    {
                        String filePath = activityResult.getUri().getPath();
                        final File inputFile = new File(filePath);
                        if (!TextUtils.isEmpty(filePath) && inputFile.exists())
                        {
                            // Resizing and writing run on the io scheduler; results, errors and
                            // the dialog callbacks arrive on the main thread.
                            uploadSubscription = Observable.create(new Observable.OnSubscribe<File>()
                            {
                                @Override
                                public void call(Subscriber<? super File> sub)
                                {
                                    compressAndCache(sub);
                                }

                                public void compressAndCache(Subscriber<? super File> sub)
                                {
                                    // Sampled decode with 500 by 500 as the target, matching the
                                    // crop's fixed output size.
                                    Bitmap bitmap = BitmapUtils.decodeSampled(inputFile.getAbsolutePath(),
                                            500, 500);
                                    // A failed decode or unmounted storage ends the stream with an
                                    // error, which shows the failure toast.
                                    if (bitmap == null || !StorageUtils.isStorageMounted())
                                    {
                                        sub.onError(new RuntimeException("文件不存在或储存器未挂载"));
                                        return;
                                    }

                                    // The cache file is named "images." plus the input's
                                    // extension, e.g. a .jpg crop becomes images.jpg in
                                    // getCacheDir(). The name is the same each time, so an earlier
                                    // file is deleted and replaced.
                                    File imgFile = new File(getCacheDir(), "images." + FileUtils.getExtension(inputFile.getAbsolutePath()));
                                    FileUtils.createParentDirs(imgFile.getAbsolutePath());
                                    if (imgFile.exists())
                                    {
                                        imgFile.delete();
                                    }
                                    // A createNewFile failure is only logged; saveBitmap's result
                                    // decides between onNext and onError.
                                    try
                                    {
                                        imgFile.createNewFile();
                                    } catch (IOException e)
                                    {
                                        e.printStackTrace();
                                    }
                                    if (BitmapUtils.saveBitmap(bitmap, imgFile))
                                    {
                                        sub.onNext(imgFile);
                                        sub.onCompleted();
                                    } else
                                    {

                                        sub.onError(new RuntimeException("生成图片失败"));
                                    }
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(new Action0()
                                    {
                                        @Override
                                        public void call()
                                        {
                                            progressDialog = DialogUtils.createLoadingDialog(context);
                                            progressDialog.show();
                                            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                                            {
                                                @Override
                                                public void onCancel(DialogInterface dialog)
                                                {
                                                    SubscriptionUtils.unsubscribe(uploadSubscription);
                                                }
                                            });
                                        }
                                    })
                                    .subscribe(new SimpleSubscriber()
                                    {
                                        @Override
                                        public void onNext(Object o)
                                        {
                                            saveAvatar((File) o);
                                        }

                                        // Hands the cached file to the presenter; its outcome
                                        // comes back in showUploadResult or showUploadError.
                                        public void saveAvatar(File o)
                                        {
                                            presenter.uploadAvatar(o);
                                            // The dialog closes as soon as the upload is handed
                                            // off. cancel() also fires the cancel listener above,
                                            // which unsubscribes uploadSubscription; the local
                                            // work is finished by then.
                                            progressDialog.cancel();
                                        }

                                        @Override
                                        public void onError(Throwable e)
                                        {
                                            // This path covers only local preparation failures;
                                            // upload failures reach showUploadError instead.
                                            super.onError(e);
                                            e.printStackTrace();
                                            progressDialog.cancel();
                                            ToastUtils.show(lltPersonal, "上传失败");
                                        }
                                    });
                        }
                    }
                    break;

                case REQUEST_EDIT_NICKNAME:
                    // A result without data leaves the nickname unchanged.
                    if (data != null)
                    {
                        String nickname = data.getStringExtra(EditTextActivity.EXTRA_NICKNAME);
                        tvNickname.setText(nickname);
                    }
                    break;

                case MyImageSelector.REQUEST_CODE:
                    // Only the first selected path is used. It is cropped at a fixed 1:1 ratio
                    // with both minimum and maximum size 500, and the crop returns under
                    // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    List<String> pathList = data.getStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT_KEY);
                    if (pathList != null && pathList.size() > 0)
                    {
                        String imgPath = pathList.get(0);
                        CropImage.activity(Uri.fromFile(new File(imgPath)))
                                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                .setMultiTouchEnabled(false)
                                .setAspectRatio(1, 1)
                                .setFixAspectRatio(true)
                                .setCropEnabled(true)
                                .setMaxSize(500, 500)
                                .setMinSize(500, 500)
                                .start(this);
                    }
                    break;
            }
        }
    }

    /**
     * Kept so both the dialog's cancel listener and onDestroy can unsubscribe the avatar pipeline.
     */
    Subscription uploadSubscription;

    @Override
    protected void onDestroy()
    {
        // The presenter's work and the avatar pipeline are both cancelled, and a showing dialog is
        // closed, before the activity is torn down.
        presenter.cancel();
        SubscriptionUtils.unsubscribe(uploadSubscription);
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Before storing the loaded user in the session, it copies the session user's id and token
     * into it so they carry over. It then refills the views, which replaces any edits already
     * made.
     */
    @Override
    public void showUserInfo(UserInfo userInfo)
    {
        //更新session中的userinfo数据
        UserInfo sessionUserInfo = UserSessionManager.getInstance().getUserInfo();
        userInfo.setUserId(sessionUserInfo.getUserId());
        userInfo.setUserToken(sessionUserInfo.getUserToken());
        UserSessionManager.getInstance().setUserInfo(userInfo);
        fillUserInfo(userInfo);
    }

    /**
     * Failure to load the profile; the views keep the session data shown in initData.
     */
    @Override
    public void showError(Throwable e)
    {
        CommThrowManager.showError(e, lltPersonal, "获取个人信息失败!");
    }

    /**
     * Only the view and its tag change here. The session avatar stays as it was until a save
     * succeeds, so confirmExit still sees an unsaved change.
     */
    @Override
    public void showUploadResult(Upload upload)
    {
        Log.d("PersonalActivity", upload.getUrl());
        loadAvatar(upload.getUrl());
    }

    @Override
    public void showUploadError(Throwable e)
    {
        CommThrowManager.showError(e, lltPersonal, getString(R.string.upload_fail));
    }

    /**
     * Copies the saved view values and location codes into the session user. Afterwards
     * confirmExit finds no difference and closes without asking.
     */
    @Override
    public void showUpdateResult(JsonEntity result)
    {
        ToastUtils.show(lltPersonal, R.string.update_success);
        String nickName = tvNickname.getText().toString();
        int sex = (Integer) tvSex.getTag();
        String birthday = tvBirthday.getText().toString();
        String imgUrl = ivHeader.getTag(R.id.image_url) == null ? null : (String) ivHeader.getTag(R.id.image_url);

        //修改SESSION中的用户信息
        UserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
        userInfo.setNickName(nickName);
        userInfo.setSex(sex);
        userInfo.setBirthday(birthday);
        userInfo.setAvatar(imgUrl);
        userInfo.setProvinceCode(provinceCode);
        userInfo.setCityCode(cityCode);
        UserSessionManager.getInstance().setUserInfo(userInfo);
        if (finishAfterSave)
        {
            finish();
        }
    }

    /**
     * The edits stay in the views and finishAfterSave is not reset, so the user can retry.
     */
    @Override
    public void showSaveError(Throwable e)
    {
        CommThrowManager.showError(e, lltPersonal, getString(R.string.update_personal_info_fail));
    }
}
