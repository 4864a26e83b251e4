/*
 * Lets the user view and edit their profile, change their avatar and pick a region. On init the
 * presenter loads the profile into getUserInfoResult, which fills the fields and caches phone and
 * image values in the "user" preferences. Submit checks the nickname and the farm scale and then
 * calls setUserInfo; on success a "refresh" event is posted and the screen closes. The avatar runs
 * permission check, gallery pick, crop to a cache file, PNG encoding, Base64 and setUserImages,
 * then reloads the profile. A layout listener pads the scroll view by the keyboard's height.
 */
package com.obderel.module_personalcenter.activity.usersetting;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.HeadBean;
import com.obderel.lib_common.interfaces.IRequestPermissions;
import com.obderel.lib_common.interfaces.IRequestPermissionsResult;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.camera.FileProviderUtils;
import com.obderel.lib_common.utils.camera.PermissionUtils;
import com.obderel.lib_common.utils.camera.RequestPermissions;
import com.obderel.lib_common.utils.camera.RequestPermissionsResultSetApp;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressDtailsEntity;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressModel;
import com.obderel.lib_common.view.Adress_Wheel.utils.JsonUtil;
import com.obderel.lib_common.view.Adress_Wheel.utils.Utils;
import com.obderel.lib_common.view.Adress_Wheel.view.ChooseAddressWheel;
import com.obderel.lib_common.view.Adress_Wheel.view.listener.OnAddressChangeListener;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;
import com.obderel.lib_common.utils.ImageUpload.FileHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class UserSettingActivity extends BaseActivity<UserSettingActivityCon.View, UserSettingActivityCon.Presenter> implements UserSettingActivityCon.View, OnAddressChangeListener {
    /**
     * Request codes that onActivityResult switches on; each intent started here must use one of
     * them for its result to be handled.
     */
    private static final int REQUESTCODE_PICK = 1;// 相册选取照片的处理
    private static final int REQUESTCODE_CUTTING = 2;// 裁剪后取得图片
    /**
     * Its case crops the file at IMAGE_FILE_LOCATION instead of reading the result intent.
     */
    private static final int REQUESTCODE = 100; // 拍照获取图片
    private static final int PHOTO_PICKED_WITH_DATA = 101; // 从SDCard获取图片
    //图片路径
    private static final String IMAGE_FILE_LOCATION = FileHelper.createTempFile(".jpg").getPath();
    private TitleView mTitleView;
    private RelativeLayout head_rl;
    private ImageView head_img;
    private EditText nickname_edt;
    private EditText real_name_edt;
    private EditText size_edt;
    private EditText person_edt;
    private Button submit_btn;
    private TextView address_tv;
    /**
     * Created in initWheel, which init runs before initListener, so it exists before the address
     * field can be tapped.
     */
    private ChooseAddressWheel chooseAddressWheel = null;    // 选着省市区的控件
    /**
     * Set in onAddressChange with the "省" and "市" suffixes removed.
     */
    private String property, city, area;
    /**
     * This field and the ones below are filled from the loaded profile in getUserInfoResult.
     */
    private String mobile_phone = "";        // 手机号
    private String create_time = "";            // 注册时间
    private String image = "";                // 头像url
    private String channel_id = "1";        // 来源渠道，默认1
    private String is_set = "";            // 是否设置过密码
    private String username = "";            // 用户帐户
    private String cover = "";                // 用户头像
    /**
     * Shared helpers: one asks for permissions, the other reads the grant results in
     * onRequestPermissionsResult.
     */
    IRequestPermissions requestPermissions = RequestPermissions.getInstance();
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_user_setting;
    }

    @Override
    public UserSettingActivityCon.Presenter createPresenter() {
        return new UserSettingActivityPre(this);
    }

    @Override
    public void init() {
        // Views must be looked up first, because the wheel and the click listeners use them.
        initView();
        initWheel();
        initListener();
        getPresenter().getUserInfo(true, false);
        // The keyboard padding is only set up on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            final ScrollView scrollView = (ScrollView) findViewById(R.id.sv_data);
            final View decorView = getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    //r will be populated with the coordinates of your view that area still visible.获取View可视区域的bottom
                    decorView.getWindowVisibleDisplayFrame(r);
                    // Height hidden below the visible frame, as by the keyboard: a 1920px root
                    // with visible bottom 1200 gives 720; with the keyboard closed this is usually
                    // 0.
                    int h = decorView.getRootView().getHeight() - r.bottom;
                    //以不可视区域高度（如键盘）作为底部边距
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                    // This listener runs on every global layout; a new layout is asked for only
                    // when the keyboard opened or closed, or it would lay out again forever.
                    if (params.bottomMargin == h) {
                        return;
                    }
                    // Only the bottom margin changes; the left, top and right margins are set to
                    // 0.
                    params.setMargins(0, 0, 0, h);
                    scrollView.requestLayout();
                }
            });
        }
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText("用户设置");
        mTitleView.setLeftFinish(this);
        head_rl = (RelativeLayout) findViewById(R.id.head_rl);
        head_img = (ImageView) findViewById(R.id.head_img);
        nickname_edt = (EditText) findViewById(R.id.nickname_edt);
        real_name_edt = (EditText) findViewById(R.id.real_name_edt);
        size_edt = (EditText) findViewById(R.id.size_edt);
        address_tv = (TextView) findViewById(R.id.address_tv);
        person_edt = (EditText) findViewById(R.id.person_edt);
        submit_btn = (Button) findViewById(R.id.submit_btn);
    }

    private void initListener() {
        head_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // If any permission is missing, the system prompt opens and this tap does nothing
                // more; the user must tap again, as the toast in onRequestPermissionsResult asks.
                if (!requestPermissions()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                // Opens an image picker; onActivityResult takes its result under REQUESTCODE_PICK.
                intent.setAction(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intent, REQUESTCODE_PICK);

            }
        });
        address_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                chooseAddressWheel.show(view);
            }
        });
        submit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String nickname = nickname_edt.getText().toString();
                // phone holds the trimmed text of the scale field, not a phone number; the
                // nickname is not trimmed.
                String phone = size_edt.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.initToast("请填写昵称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.initToast("请填写规模");
                    return;
                }
                long scale;
                try {
                    // Text that is not a whole number, or is outside the long range, is rejected
                    // here with the same range message.
                    scale = Long.parseLong(phone);
                } catch (NumberFormatException e) {
                    ToastUtil.initToast("养殖场的规模应该填0-10000000的整数");
                    return;
                }
                LogUtil.i("==提交设置==", "" + scale);

                // Accepts 0 through 10000000 inclusive: "10000000" passes, while "-5" and
                // "10000001" are rejected.
                if (Long.parseLong(phone) < 0 || Long.parseLong(phone) > 10000000) {
                    ToastUtil.initToast("养殖场的规模应该填0-10000000的整数");
                    return;
                }
                // The scale goes out as the account argument and the person field as sale_phone,
                // matching how getUserInfoResult fills those fields.
                getPresenter().setUserInfo(SharesPreferencesConfig.getUserBean().getUserId(), real_name_edt.getText().toString(), address_tv.getText().toString()
                        , phone, person_edt.getText().toString(), nickname, true, false);
            }
        });
    }

    @Override
    public void getUserInfoResult(UserInfoBean.DataBean dataBean) {
        LogUtils.i("==获取用户信息==" + dataBean.toString());
        // commit writes synchronously, so the cached phone, mobiles and cover are saved before the
        // fields are filled.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("USER_PHONE", dataBean.getMobile());
        editor.putString("USER_MOBILES", dataBean.getMobiles());
        editor.putString("USER_IMAGE", dataBean.getCover());
        editor.commit();
        nickname_edt.setText(dataBean.getNickname());
        real_name_edt.setText(dataBean.getReal_name());
        // The scale field shows the account value, the same value that submit sends back.
        size_edt.setText(dataBean.getAccount());
        address_tv.setText(dataBean.getArea());
        person_edt.setText(dataBean.getSale_phone());

        // The cover counts as an image address only if it is longer than 10 characters; otherwise
        // the default icon_touxiang avatar is drawn.
        if (dataBean.getCover() != null && dataBean.getCover().length() > 10) {
            GlideUtil.CircleBorderLoadImage(this, dataBean.getCover(), head_img, 0, 0);
            LogUtil.d("tupian", dataBean.getCover());
        } else {
            int header = R.mipmap.icon_touxiang;
            GlideUtil.CircleBorderLoadImage(this, header, head_img, 0, 0);
        }
        // The mobiles value wins when it is not empty; otherwise the mobile value is used.
        if (!TextUtils.isEmpty(dataBean.getMobiles())) {
            mobile_phone = dataBean.getMobiles();
        } else {
            mobile_phone = dataBean.getMobile();
        }
        create_time = "";
        image = "";
        channel_id = "1";
        username = mobile_phone;
        cover = dataBean.getCover();
    }

    @Override
    public void setUserInfoResult() {
        LogUtil.i("设置用户信息成功");
        ToastUtil.initToast("设置成功");

        // Posts the plain string "refresh" so EventBus subscribers can reload user data before
        // this screen closes.
        EventBus.getDefault().post("refresh");
        finish();
    }

    private void initWheel() {
        // 省市区的对象
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
        // 获取json表的数据以及省市区数据
        String province = Utils.readAssert(this, "address.txt");
        AddressModel mAddressModel = JsonUtil.parseJson(province, AddressModel.class);
        // A missing model or Result returns without setting provinces, so the wheel has no data to
        // show.
        if (mAddressModel != null) {
            AddressDtailsEntity item = mAddressModel.Result;
            if (item == null) {
                return;
            }
            if (item.ProvinceItems != null && item.ProvinceItems.Province != null) {
                // 调用setProvince设置省市区
                chooseAddressWheel.setProvince(item.ProvinceItems.Province);
                // 默认值
                chooseAddressWheel.defaultValue(item.Province, item.City, item.Area);
            }
        }
    }

    // 这个回调是点击确定按钮的省市区值
    @Override
    public void onAddressChange(String province, String city, String area) {
        // Cuts from the first "省" to the end, so "广东省" becomes "广东"; names without it, such as
        // "北京", stay as they are.
        if (province.contains("省")) {
            this.property = province.replace(province.substring(province.indexOf("省"), province.length()), "");
        } else {
            this.property = province;
        }
        if (city.contains("市")) {
            // Same cut for cities: "广州市" becomes "广州".
            this.city = city.replace(city.substring(city.indexOf("市"), city.length()), "");
        } else {
            this.city = city;
        }
        this.area = area;

        // The field shows the names as chosen, suffixes included, and submit sends this text as
        // the address.
        address_tv.setText(province + " " + city + " " + area);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop output and upload input share this cache file, so startPhotoZoom and setPicToView
        // always read and write the same path.
        File outputImage = new File(getExternalCacheDir(), "tupian_out.jpg");
        switch (requestCode) {
            // This path ignores the intent's content and uploads whatever is in the cache file.
            case PHOTO_PICKED_WITH_DATA: // 调用Gallery返回的
                if (data != null) {
                    setPicToView(data, outputImage);
                    // 开始upload到服务器
                }
                break;
            case REQUESTCODE_PICK:// 直接从相册获取
                // A cancelled picker returns no intent or no Uri, and nothing is cropped.
                if (data == null || data.getData() == null) {
                    return;
                }
                startPhotoZoom(data.getData(), outputImage);
                break;
            case REQUESTCODE:// 调用相机拍照
                // The camera path crops the photo saved at IMAGE_FILE_LOCATION.
                startPhotoZoom(Uri.fromFile(new File(IMAGE_FILE_LOCATION)), outputImage);
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                // Upload runs only when the crop returns RESULT_OK; a cancelled crop leaves the
                // avatar unchanged.
                if (data != null || resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        setPicToView(data, outputImage);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开截图界面
     */
    public void startPhotoZoom(Uri uri, File outputImage) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        FileProviderUtils.setIntentDataAndType(
                UserSettingActivity.this,
                intent,
                "image/*",
                uri,
                true);
        // Asks for a square 1:1 crop scaled to 300x300 pixels.
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // uri指向裁切过的图像
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImage));
        // 不以字节流方式返回数据
        intent.putExtra("return-data", false);
        // 输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 关闭人脸检测
        intent.putExtra("noFaceDetection", true);
        // The cropped image comes back under REQUESTCODE_CUTTING and is read from outputImage.
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 读取裁剪后的图片并上传
     */
    private void setPicToView(Intent picdata, File outputImage) {
        // The picdata argument is not read; the bitmap always comes from outputImage.
        Bitmap photo;
        try {
            // 根据Uri获取Bitmap
            Uri uri = Uri.fromFile(outputImage);
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                // decodeStream returns null for data it cannot decode, and then nothing is
                // uploaded.
                photo = BitmapFactory.decodeStream(in);
            } finally {
                // The stream is closed in finally, even if decoding throws.
                in.close();
            }
            if (photo != null) {
                byte[] datas = Bitmap2Bytes(photo);
                uploadUserAvatar(datas);
            }
        } catch (Exception e) {
            // Any failure is only printed; the user sees no message and no upload is made.
            e.printStackTrace();
        }
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the crop's JPEG output is
        // re-encoded as PNG here.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void uploadUserAvatar(byte[] bytes) {
        // Base64.DEFAULT inserts line breaks in the output; the whole string is passed to
        // setUserImages as the file argument.
        String imgString = new String(Base64.encodeToString(bytes, Base64.DEFAULT));
        getPresenter().setUserImages(imgString,true, false);
    }

    @Override
    public void setUserImagesResult(HeadBean data) {
        // On "2000" the profile is loaded again so the new cover replaces the old avatar.
        if (data.getRetcode().equals("2000")) {
            ToastUtil.initToast("头像设置成功！");
            getPresenter().getUserInfo(true, false);
        } else {
            ToastUtil.initToast("头像设置失败!");
        }
        LogUtil.i("个人中心——头像上传", data.toString());
    }

    /**
     * 请求权限
     */
    private boolean requestPermissions() {
        // All three permissions must already be granted for the avatar picker to open.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // Returns true only when all three permissions are already granted. Otherwise the system
        // prompt is shown under PermissionUtils.REQUEST_CODE_PERMISSIONS.
        return requestPermissions.requestPermissions(this, permissions, PermissionUtils.REQUEST_CODE_PERMISSIONS);
    }

    /**
     * 请求权限结果，对应requestPermissions(String[] permissions, int requestCode)方法中第二个参数requestCode。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either way only a toast is shown; the action that asked for the permissions is not run
        // again.
        if (requestPermissionsResult.doRequestPermissionsResult(this, permissions, grantResults)) {
            // 权限请求成功
            ToastUtil.initToast("授权成功，请重新点击刚才的操作！");
        } else {
            ToastUtil.initToast("请给APP授权，否则功能无法正常使用！");
        }
    }

    @Override
    public UserSettingActivityCon.View createView() {
        return this;
    }
}
