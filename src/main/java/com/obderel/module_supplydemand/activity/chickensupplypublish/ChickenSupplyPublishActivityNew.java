/*
 * Form for publishing a young-chicken supply listing, or for editing one when id_2 is non-empty.
 * In that case the presenter's detail callback fills the form. Location data seeds lat, lon and
 * the address text, and later choices on the address wheel replace them through a presenter
 * geocoding call. A tapped add tile runs permission check, gallery pick, crop to a cache file, PNG
 * compression and Base64 upload; getImgResult then appends the returned id to picsId, which backs
 * the three-column picture grid. Publish checks the required fields and the date order, joins the
 * picture ids with commas and sends everything through addSupplyCommentChicken.
 */
package com.obderel.module_supplydemand.activity.chickensupplypublish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.GetLatLngBean;
import com.obderel.lib_common.bean.supply.MyPublishSupplyListBean;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.interfaces.IRequestPermissions;
import com.obderel.lib_common.interfaces.IRequestPermissionsResult;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.ImageUpload.FileHelper;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectDateUtil;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SoftInputFromWindowUtil;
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
import com.obderel.module_supplydemand.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChickenSupplyPublishActivityNew extends BaseActivity<ChickenSupplyPublishActivityCon.View, ChickenSupplyPublishActivityCon.Presenter>
        implements ChickenSupplyPublishActivityCon.View, OnAddressChangeListener {

    /**
     * A result under this code crops the image stored at IMAGE_FILE_LOCATION.
     */
    private final static int REQUESTCODE = 100;

    private final static int REQUESTCODE_PICK = 1;                   // 相册选图标记
    private final static int REQUESTCODE_CUTTING = 2;                // 图片裁切标记
    /**
     * A result under this code turns the returned Uri into a real file path and uploads that file
     * without cropping.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 101;
    /**
     * Created once when the class is initialised, so every instance shares this temporary file
     * path.
     */
    private static final String IMAGE_FILE_LOCATION = FileHelper.createTempFile(".jpg").getPath();

    TitleView mTitleView;
    EditText mTitleEdt;
    RecyclerView picsRecyclerView;
    TextView addressTv;
    ImageView locationImg;
    EditText mDayOldEdt;
    EditText mFeedsEdt;
    TextView mInChickenDateTv;
    TextView mOutChickenDateTv;
    EditText mInChicketNumEdt;
    EditText mHandNumEdt;
    EditText mImmuneEdt;
    EditText mFarmNameEdt;
    EditText mFarmDescriptionEdt;
    EditText mPhoneEdt;
    EditText mPriceEdt;
    TextView mUnitTv;
    TextView mPublishTv;

    /**
     * Filled by router injection from the "id" extra. When non-empty, the form switches to edit
     * mode: the button reads submit, details are loaded, and this id goes with the publish call.
     */
    String id_2;

    // 省市区地址
    private String property;
    private String city;
    private String area;

    // 经纬度
    private String lat;
    private String lon;

    private CommonRecyclerViewPositionAdataper mAdapter;

    private ChooseAddressWheel chooseAddressWheel = null;  // 地址选择器

    /**
     * Picture ids in grid order. This list backs the adapter and is joined with commas on publish.
     */
    private List<String> picsId = new ArrayList<>();

    /**
     * Filled by router injection from the "bean" extra. It stays null when no SerializationService
     * is registered.
     */
    MyPublishSupplyListBean.DataBean bean;

    // 点击imageview的时候获取当前点击的item的位置
    private int mPositon = -1;

    /**
     * Helper singletons: one requests runtime permissions, the other interprets the permission
     * result.
     */
    IRequestPermissions requestPermissions = RequestPermissions.getInstance();
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.supply_activity_chicken_supply_publish;
    }

    @Override
    public ChickenSupplyPublishActivityCon.Presenter createPresenter() {
        return new ChickenSupplyPublishActivityPre(this);
    }

    @Override
    public void init() {
        // 默认使用当前定位的经纬度
        lat = BDLocationInfo.getBdLocationInfoBean().getLat();
        lon = BDLocationInfo.getBdLocationInfoBean().getLon();
        initView();
        // The address text joins province, city and district from the current location. Loaded
        // details or a wheel choice replace it later.
        addressTv.setText(BDLocationInfo.getBdLocationInfoBean().getProvince() +
                BDLocationInfo.getBdLocationInfoBean().getCity() +
                BDLocationInfo.getBdLocationInfoBean().getDistrict());

        // An empty or null id_2 keeps create mode with the default button text.
        if (!TextUtils.isEmpty(id_2)) {
            mPublishTv.setText("提交");
            getPresenter().getSupplyCommentDetail(id_2, true, false);
        }
        // initView runs first because the adapter and the listeners use the views it binds.
        initAdapter();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The wheel needs only the activity context, so it can be built before the views are
        // looked up.
        initWheel();

        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleEdt = (EditText) findViewById(R.id.title_edt);
        picsRecyclerView = (RecyclerView) findViewById(R.id.add_pics_recycler_view);
        addressTv = (TextView) findViewById(R.id.address_tv);
        locationImg = (ImageView) findViewById(R.id.location_img);
        mDayOldEdt = (EditText) findViewById(R.id.day_old_edt);
        mFeedsEdt = (EditText) findViewById(R.id.feeds_edt);
        mInChickenDateTv = (TextView) findViewById(R.id.in_chicket_date_tv);
        mOutChickenDateTv = (TextView) findViewById(R.id.out_chicken_date_tv);
        mInChicketNumEdt = (EditText) findViewById(R.id.in_chicket_num_edt);
        mHandNumEdt = (EditText) findViewById(R.id.hand_num_edt);
        mImmuneEdt = (EditText) findViewById(R.id.immune_edt);
        mFarmNameEdt = (EditText) findViewById(R.id.farm_name_edt);
        mFarmDescriptionEdt = (EditText) findViewById(R.id.farm_description_edt);
        mPhoneEdt = (EditText) findViewById(R.id.phone_edt);
        mPriceEdt = (EditText) findViewById(R.id.price_edt);
        // Attaches a watcher that limits how the price can be typed.
        setPricePoint(mPriceEdt);
        mUnitTv = (TextView) findViewById(R.id.unit_tv);
        mPublishTv = (TextView) findViewById(R.id.publish_tv);

        mTitleView.setLeftFinish(this);
        mTitleView.setTitleText("青年鸡发布");
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        picsRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));
        picsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The column is the adapter position mod 3. For example, position 4 gives column
                // 1, which gets 10 px on both sides; the outer columns get it only on their inner
                // side.
                int position = parent.getChildAdapterPosition(view) % 3; //得到position，并确定是第几列
                switch (position) {//根据不同列来设置
                    case 0:
                        outRect.right = 10;
                        break;
                    case 1:
                        outRect.left = 10;
                        outRect.right = 10;
                        break;
                    case 2:
                        outRect.left = 10;
                        break;
                }
                // Every tile gets 20 px below it, whatever its column.
                outRect.bottom = 20;
            }
        });
        mAdapter = new CommonRecyclerViewPositionAdataper<String>(this, R.layout.item_add_farm_img, picsId) {
            // At most three pictures can be shown.
            int maxPicNum = 3;

            @Override
            public int getItemCount() {
                // While fewer than three pictures exist, one extra add tile follows them. Traced:
                // 0 pictures give 1 tile, 2 give 3 tiles, and 3 give 3 tiles with no add tile.
                return picsId.size() >= maxPicNum ? maxPicNum : picsId.size() + 1;
            }


            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Always builds a fresh holder from the tile layout with view type 0.
                ViewHolder holder = ViewHolder.get(mContext, null, parent, R.layout.item_add_farm_img, 0);
                return holder;

            }

            @Override
            public void convert(ViewHolder holder, String s, int position) {
                ImageView imageView = holder.getView(R.id.item_image);
                ImageView deleteView = holder.getView(R.id.item_delete);
                // With three pictures, every tile shows an image and a delete button. Otherwise
                // tiles below picsId.size() show pictures, and the tile at index size is the add
                // tile with its delete button hidden. An empty list shows one add tile.
                if (picsId.size() != 0) {
                    if (picsId.size() == maxPicNum) {
                        if (position < maxPicNum) {
                            GlideUtil.loadImage(mContext, picsId.get(position), imageView, R.mipmap.default_icon);
                            deleteView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (position < picsId.size()) {
                            GlideUtil.loadImage(mContext, picsId.get(position), imageView, R.mipmap.default_icon);
                            deleteView.setVisibility(View.VISIBLE);
                        } else if (position == picsId.size()) {
                            GlideUtil.loadImage(mContext, R.mipmap.ic_add_img, imageView);
                            deleteView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    GlideUtil.loadImage(mContext, R.mipmap.ic_add_img, imageView);
                    deleteView.setVisibility(View.GONE);
                }

                imageView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Only the add tile, whose position equals the picture count, reacts; taps
                        // on picture tiles do nothing.
                        if (picsId.size() == position) {
                            if (!requestPermissions()) return;
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_PICK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The picked image returns in onActivityResult under REQUESTCODE_PICK
                            // and then goes to cropping.
                            startActivityForResult(intent, REQUESTCODE_PICK);
                            mPositon = position;
                        }
                    }
                });
                // Removes the picture at this tile's position and redraws the whole grid, so the
                // add tile comes back. For example, deleting index 1 of three pictures leaves two,
                // and the count stays 3 with the add tile at index 2.
                deleteView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (picsId.size() != 0) {
                            if (picsId.size() == maxPicNum) {
                                if (position < maxPicNum) {
                                    picsId.remove(position);
                                    LogUtil.i("==getCount==", getItemCount() + "");
                                    notifyDataSetChanged();
                                }
                            } else {
                                if (position < picsId.size()) {
                                    picsId.remove(position);
                                    LogUtil.i("==getCount==", getItemCount() + "");
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
            }
        };

        picsRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化监听方法
     */
    private void initListener() {
        addressTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden first so the wheel is not covered, then the wheel is
                // shown anchored to the tapped view.
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivityNew.this, v);
                chooseAddressWheel.show(v);
            }
        });
        findViewById(R.id.in_chicken_date_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivityNew.this, v);
                // The picker opens at the date already shown, and the chosen string is written
                // back as is.
                SelectDateUtil.selectDate(ChickenSupplyPublishActivityNew.this, "请选择进鸡日期",
                        mInChickenDateTv.getText().toString(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, String date) {
                                mInChickenDateTv.setText(date);
                            }
                        }, false, false);
            }
        });
        findViewById(R.id.out_chicken_date_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivityNew.this, v);
                SelectDateUtil.selectDate(ChickenSupplyPublishActivityNew.this, "请选择出栏日期",
                        mOutChickenDateTv.getText().toString(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, String date) {
                                mOutChickenDateTv.setText(date);
                            }
                        }, false, false);
            }
        });
        findViewById(R.id.unit_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivityNew.this, v);
                selectUnit();
            }
        });
        mPublishTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivityNew.this, v);
                // Text fields are trimmed. The address, dates and unit are read untrimmed from
                // their TextViews.
                String title = mTitleEdt.getText().toString().trim();
                String address = addressTv.getText().toString();
                String dayOld = mDayOldEdt.getText().toString().trim();
                String feeds = mFeedsEdt.getText().toString().trim();
                String inDate = mInChickenDateTv.getText().toString();
                String outDate = mOutChickenDateTv.getText().toString();
                String inNum = mInChicketNumEdt.getText().toString().trim();
                String handNum = mHandNumEdt.getText().toString().trim();
                String immune = mImmuneEdt.getText().toString().trim();
                String farmName = mFarmNameEdt.getText().toString().trim();
                String farmDescription = mFarmDescriptionEdt.getText().toString().trim();
                String phone = mPhoneEdt.getText().toString().trim();
                String price = mPriceEdt.getText().toString().trim();
                String unit = mUnitTv.getText().toString();

                // Title, phone, price and unit are required and are checked in this order. The
                // first missing one shows a toast and stops the publish; all other fields may be
                // empty.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.initToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.initToast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.initToast("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(unit)) {
                    ToastUtil.initToast("请选择单位");
                    return;
                }
                // The order is checked only when both dates are set. Equal dates pass, and so do
                // unparseable ones, since compare_date returns 0 for both.
                if (!TextUtils.isEmpty(inDate) && !TextUtils.isEmpty(outDate)) {
                    if (compare_date(outDate, inDate) < 0) {
                        ToastUtil.initToast("出栏日期不能小于进鸡日期");
                        return;
                    }
                }
                // Joins the ids with commas. For example, ["a","b","c"] becomes "a,b,c", and an
                // empty list becomes "".
                String picId ="";
                for (int i = 0; i < picsId.size(); i++) {
                    if(i==0){
                        picId =picId+picsId.get(i);
                    }else{
                        picId = picId+ "," + picsId.get(i);
                    }
                }

                // A new listing sends an empty id, while an edit sends id_2; all other arguments
                // are identical.
                if (TextUtils.isEmpty(id_2)) {
                    getPresenter().addSupplyCommentChicken("", title, picId, dayOld, feeds,
                            inDate, outDate, inNum, handNum, immune, farmName, farmDescription,
                            phone, price, unit, address, lat, lon, true, false);
                } else { // 编辑
                    getPresenter().addSupplyCommentChicken(id_2, title, picId, dayOld, feeds,
                            inDate, outDate, inNum, handNum, immune, farmName, farmDescription,
                            phone, price, unit, address, lat, lon, true, false);
                }
            }
        });
    }

    /**
     * 获取经纬度返回
     */
    @Override
    public void getLatLngResult(GetLatLngBean.DataBean dataBean) {
        // A null result keeps the previous lat and lon.
        if (dataBean != null) {
            lat = dataBean.getLat();
            lon = dataBean.getLon();
        }
    }

    @Override
    public void addSupplyCommentChickenResult(SuccessBean bean) {
        // Retcode "2000" shows the message and closes the form. Any other code shows the message
        // and keeps the form open for another try.
        if ("2000".equals(bean.getRetcode())) {
            ToastUtil.initToast(bean.getMsg());
            finish();
        } else {
            ToastUtil.initToast(bean.getMsg());
        }
    }

    /**
     * 详情返回
     */
    @Override
    public void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean detail) {
        mTitleEdt.setText(detail.getTitle());
        // Appends to whatever picsId already holds before the grid is refreshed.
        picsId.addAll(detail.getPictures());
        mAdapter.notifyDataSetChanged();
        addressTv.setText(detail.getAddress());
        // The listing's stored coordinates override the current-location defaults.
        lat = detail.getLat();
        lon = detail.getLon();
        mDayOldEdt.setText(detail.getDay_old());
        mFeedsEdt.setText(detail.getFeeds());
        mInChickenDateTv.setText(detail.getIn_date());
        mOutChickenDateTv.setText(detail.getOut_date());
        mInChicketNumEdt.setText(detail.getIn_num());
        mHandNumEdt.setText(detail.getHand_num());
        mImmuneEdt.setText(detail.getImmune());
        mFarmNameEdt.setText(detail.getFarm_name());
        mFarmDescriptionEdt.setText(detail.getFarm_content());
        mPhoneEdt.setText(detail.getPhone());
        mPriceEdt.setText(detail.getPrice());
        mUnitTv.setText(detail.getUnit());
    }

    @Override
    public void getImgResult(String fileId, String bean) {
        // The uploaded image's id becomes a new tile. After the refresh, the add tile moves one
        // place right, or disappears once there are three pictures.
        picsId.add(fileId);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化地址选择器
     */
    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        // This activity receives the wheel's choices through onAddressChange.
        chooseAddressWheel.setOnAddressChangeListener(this);
        // 解析地址信息
        AddressModel addressModel = JsonUtil.parseJson(Utils.readAssert(this, "address.txt"),
                AddressModel.class);
        // The province data is parsed from the address.txt asset. If any level is missing, the
        // method returns and the wheel gets no province list.
        if (addressModel == null) {
            return;
        }
        AddressDtailsEntity result = addressModel.Result;
        if (result != null) {
            if (result.ProvinceItems == null || result.ProvinceItems.Province == null) {
                return;
            }
            chooseAddressWheel.setProvince(result.ProvinceItems.Province);
            // The initial selection comes from the Province, City and Area fields of the parsed
            // Result.
            chooseAddressWheel.defaultValue(result.Province, result.City, result.Area);
        }
    }

    /**
     * 选择省市区地址
     */
    @Override
    public void onAddressChange(String province, String city, String area) {
        // Cuts from the first "省" to the end. For example, "广东省" has "省" at index 2, so the text
        // becomes "广东".
        if (province.contains("省")) {
            property = province.replace(province.substring(province.indexOf("省"), province.length()), "");
        } else {
            property = province;
        }
        if (city.contains("市")) {
            // Same cut for "市": "广州市" becomes "广州".
            this.city = city.replace(city.substring(city.indexOf("市"), city.length()), "");
        } else {
            this.city = city;
        }
        this.area = area;
        // The displayed and geocoded text uses the uncut names.
        String s = province + city + area;
        addressTv.setText(s);
        // The new coordinates arrive later through getLatLngResult.
        getPresenter().getLatLng(province + city + area, true, false);
    }

    /**
     * 选择单位
     */
    private void selectUnit() {
        final List<String> unitList = new ArrayList<>();
        unitList.add("只");
        unitList.add("斤");
        unitList.add("公斤");
        unitList.add("克");
        unitList.add("千克");
        // The picker returns an index into unitList, which the listener maps back to the unit
        // text.
        SelectorPickerUtil.SelectorPickerStringOne(this, "选择单位", unitList,
                new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View v) {
                        String unit = unitList.get(options1);
                        mUnitTv.setText(unit);
                    }
                });
    }

    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For "12.345", the dot sits at index 2 and 6-1-2
                // gives 3 decimals, so the text becomes "12.34" with the cursor at the end.
                // setText runs this watcher again, and the shorter text passes.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot. For example, "05" is cut back to
                // "0" with the cursor after it.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 比较两个时间大小
     *
     * @param DATE1 字符串 yyyy-MM-dd
     * @param DATE2 字符串 yyyy-MM-dd
     */
    public static int compare_date(String DATE1, String DATE2) {
        // Returns 1, -1 or 0 when DATE1 is later than, earlier than or equal to DATE2. A parse
        // failure prints the stack trace and also returns 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every crop writes to this single cache file, so each new crop overwrites the last one.
        File output = new File(getExternalCacheDir(), "tupian_out.jpg");
        switch (requestCode) {
            case REQUESTCODE_PICK: { // 直接从相册获取
                // A cancelled or empty pick returns before super.onActivityResult runs.
                if (data == null || data.getData() == null) {
                    return;
                }
                startPhotoZoom(data.getData(), output);
                break;
            }
            case REQUESTCODE_CUTTING:  // 取得裁剪后的图片
                // A crop is uploaded only when the crop activity reports RESULT_OK.
                if (null != data && resultCode == Activity.RESULT_OK) {
                    setPicToView(data, output);
                }
                break;
            case PHOTO_PICKED_WITH_DATA:
                if (data != null) {
                    setPicToView(data, new File(FileProviderUtils.getRealPathFromURI(this, data.getData())));
                }
                break;
            case REQUESTCODE:
                // Crops the shared temporary file without checking resultCode.
                startPhotoZoom(Uri.fromFile(new File(IMAGE_FILE_LOCATION)), output);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startPhotoZoom(Uri uri, File outPutFile) {
        // Builds a crop intent that writes a 300 by 300, 1:1 JPEG into outPutFile instead of
        // returning the image in the Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        FileProviderUtils.setIntentDataAndType(this, intent, "image/*", uri, true);
        intent.putExtra("crop", false);
        intent.putExtra("aspectX", 1);     // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);   // 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("output", Uri.fromFile(outPutFile));  // 传入目标文件
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        // The crop result comes back under REQUESTCODE_CUTTING and is then read from outPutFile.
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 读取图片文件并上传
     */
    private void setPicToView(Intent picdata, File file) {
        // The image is read from the file argument, not from picdata. Any failure, including a
        // missing file, is only printed.
        try {
            Uri uri = Uri.fromFile(file);
            InputStream in = getContentResolver().openInputStream(uri);
            final Bitmap bitmap;
            try {
                // The stream is closed in the finally block even when decoding throws.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            // An undecodable file yields a null bitmap, and then nothing is uploaded.
            if (bitmap != null) {
                byte[] imgData = Bitmap2Bytes(bitmap);
                uploadUserAvatar(imgData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void uploadUserAvatar(byte[] data) {
        // Base64.DEFAULT inserts line breaks into the encoded text. The upload's result arrives in
        // getImgResult.
        String avatar = new String(Base64.encodeToString(data, Base64.DEFAULT));
        getPresenter().getImg(avatar, "", true, false);
    }

    /**
     * 获取权限
     * 先判断是否有权限。
     */
    private boolean requestPermissions() {
        // Storage read/write and camera permissions are asked for together.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // A true result lets the pick go ahead. A false result means permissions were requested
        // under REQUEST_CODE_PERMISSIONS and the tap is abandoned.
        return requestPermissions.requestPermissions(this, permissions, PermissionUtils.REQUEST_CODE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both outcomes only show a toast. The interrupted pick does not resume, so the user has
        // to tap again.
        boolean hasAllGranted = requestPermissionsResult.doRequestPermissionsResult(this,permissions,grantResults);
        if (hasAllGranted) {
            ToastUtil.initToast("授权成功，请重新点击刚才的操作！");
        } else {
            ToastUtil.initToast("请给APP授权，否则功能无法正常使用！");
        }
    }

    @Override
    public ChickenSupplyPublishActivityCon.View createView() {
        return this;
    }

}
