/*
 * Hosts an image-picker grid fragment, tracks the chosen paths, and returns them to the caller as
 * a string list under SELECT_RESULT_KEY. initViews loads the shared ImageConfig, adds the grid
 * fragment and sets up the finish button. The fragment then reports back through the Callback
 * methods, which add or remove paths in selectedImages and refresh the count label. A single pick
 * or camera shot either returns at once or, when the config asks for cropping, starts the system
 * crop activity. Its reply is matched in onActivityResult using the path saved in cameraFilePath.
 */
package com.dralaren.jay.views.activities.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.MyImageSelector;
import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelectorFragment;
import com.yancy.imageselector.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择页面
 */
public class ImageSelectorActivity extends ToolbarActivity implements ImageSelectorFragment.Callback {

    // 选择结果，返回为 ArrayList<String> 图片路径集合
    public static final String SELECT_RESULT_KEY = "select_result";

    /**
     * After initViews this holds whatever list imageConfig.getPathList returned, not this initial
     * empty list.
     */
    ArrayList<String> selectedImages = new ArrayList<>();     // 已经选择的图片

    private ImageConfig imageConfig; // 图片配置

    /**
     * Output path of the pending crop, set in cropImage and read in onActivityResult once the crop
     * returns.
     */
    private String cameraFilePath;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    /**
     * imageConfig must be loaded before refreshSelectedCount, which reads its path list and max
     * size; the grid fragment goes into the image_grid container.
     */
    @Override
    public void initViews() {
        // init Toolbar
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("图片选择");

        // init Config
        imageConfig = MyImageSelector.getImageConfig();
		
        // init imageSelectorFragment
        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this,
                        ImageSelectorFragment.class.getName(), null))
                .commit();
		
        // 已选择图片及确定键
        refreshSelectedCount();
    }

    @Override
    protected void onDestroy() {
        Glide.get(ApplicationContext.context).clearMemory();

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Backing out through the toolbar reports RESULT_CANCELED instead of any partial
        // selection.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Activity
                setResult(RESULT_CANCELED);
                closeActivity();
            }
        });
    }

    /**
     * Enables the finish button with a count when the list has paths, and disables it with the
     * bare label when the list is null or empty. The listener reads the field at click time, so it
     * returns nothing if the list has been emptied since.
     */
    private void refreshSelectedCount() {
        selectedImages = imageConfig.getPathList();
        if (selectedImages != null && selectedImages.size() > 0) {
            // Shows a label such as "finish(2/9)"; the second number comes from imageConfig.getMaxSize().
            tvRight.setText(getResources().getText(R.string.finish) + "(" + selectedImages.size() + "/" + imageConfig.getMaxSize() + ")");
            tvRight.setEnabled(true);
        } else {
            tvRight.setText(R.string.finish);
            tvRight.setEnabled(false);
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // result Intent
                if (null != selectedImages && selectedImages.size() > 0) {
                    Intent data = new Intent();
                    data.putStringArrayListExtra(SELECT_RESULT_KEY, selectedImages);
                    setResult(RESULT_OK, data);
                    closeActivity();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003 is the request code cropImage passes to startActivityForResult, so only the crop's
        // reply lands here; a cancelled crop leaves this screen open.
        if (requestCode == 1003) { // 这是裁剪图片数据返回
            if (resultCode == RESULT_OK) { // 结果处理
                Intent intent = new Intent();
                // The cropped file, not the source image, is appended and returned.
                selectedImages.add(cameraFilePath);
                intent.putStringArrayListExtra(SELECT_RESULT_KEY, selectedImages);
                setResult(RESULT_OK, intent);
                closeActivity();
            }
        }
        // Every result still goes to the superclass, which in a support FragmentActivity also
        // forwards results to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 关闭页面
     */
    final void closeActivity() {
        finish();
    }

    /**
     * 调用系统裁剪工具进行图片裁剪
     * <p>
     * 通过startActivityForResult跳转到系统裁剪界面，界面需要三个参数
     * 1.输入图片的uri
     * 2.裁剪宽高比
     * 3.裁剪后输出的图片的uri
     */
    private void cropImage(String path, int aspectX, int aspectY, int outputX, int outputY) {
        // Uses external storage plus the config's folder when Utils.existSDCard is true, otherwise
        // the app cache directory.
        File file;
        if (Utils.existSDCard()) {// 有sd卡
            file = new File(Environment.getExternalStorageDirectory() + imageConfig.getFilePath(), Utils.getImageName());
        } else { // 无sd卡
            file = new File(getCacheDir(), Utils.getImageName());
        }
        cameraFilePath = file.getAbsolutePath();

        // call origin system intent cropping
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // With return-data false the crop is asked to write to the "output" Uri rather than send
        // the image back in the Intent, which is why the saved path is what gets returned.
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(file));
        startActivityForResult(intent, 1003);
    }

    /**
     * 选中图片后裁剪或直接返回结果
     *
     * @param image 当前选择图片路径
     */
    @Override
    public void onSingleImageSelected(String image) {
        // crop Image
        if (imageConfig.isCrop()) {
            // With cropping on, the result waits for the crop activity; otherwise the path is
            // appended and the screen finishes with RESULT_OK.
            cropImage(image, imageConfig.getAspectX(), imageConfig.getAspectY(), imageConfig.getOutputX(), imageConfig.getOutputY());
            return;
        }

        // return Select image paths
        Intent data = new Intent();
        selectedImages.add(image);
        data.putStringArrayListExtra(SELECT_RESULT_KEY, selectedImages);
        setResult(RESULT_OK, data);
        closeActivity();
    }

    /**
     * 图片被选中
     *
     * @param image 当前选择图片路径
     */
    @Override
    public void onImageSelected(String image) {
        // A path already in the list is not added twice, so picking A, then A again, keeps the
        // label at (1/max).
        if (!selectedImages.contains(image)) {
            selectedImages.add(image);
        }
        if (selectedImages.size() > 0) {
            tvRight.setText(getResources().getText(R.string.finish)
                    + "(" + selectedImages.size() + "/" + imageConfig.getMaxSize() + ")");
            if (!tvRight.isEnabled()) {
                tvRight.setEnabled(true);
            }
        }
    }

    /**
     * 取消选中图片
     *
     * @param image 当前选择图片路径
     */
    @Override
    public void onImageUnselected(String image) {
        // The count label is refreshed whether or not the path was present; if the list ends up
        // empty, the block below replaces it with the plain label and disables the button, so
        // (0/max) never shows.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
            tvRight.setText(getResources().getText(R.string.finish)
                    + "(" + selectedImages.size() + "/" + imageConfig.getMaxSize() + ")");
        } else {
            tvRight.setText(getResources().getText(R.string.finish)
                    + "(" + selectedImages.size() + "/" + imageConfig.getMaxSize() + ")");
        }
        if (selectedImages.size() == 0) {
            tvRight.setText(R.string.finish);
            tvRight.setEnabled(false);
        }
    }

    /**
     * 处理返回的图片文件
     *
     * @param imageFile 图片文件
     */
    @Override
    public void onCameraShot(File imageFile) {
        // A null file falls through both checks and leaves the screen open with no result.
        if (imageFile != null && !imageConfig.isCrop()) {
            // return Select image paths
            Intent data = new Intent();
            selectedImages.add(imageFile.getAbsolutePath());
            data.putStringArrayListExtra(SELECT_RESULT_KEY, selectedImages);
            setResult(RESULT_OK, data);
            closeActivity();
            return;
        }
        if (imageFile != null) {
            // crop Image
            if (imageConfig.isCrop()) {
                cropImage(imageFile.getAbsolutePath(), imageConfig.getAspectX(), imageConfig.getAspectY(), imageConfig.getOutputX(), imageConfig.getOutputY());
                return;
            }
            Intent data = new Intent();
            selectedImages.add(imageFile.getAbsolutePath());
            data.putStringArrayListExtra(SELECT_RESULT_KEY, selectedImages);
            setResult(RESULT_OK, data);
            closeActivity();
        }
    }
}
