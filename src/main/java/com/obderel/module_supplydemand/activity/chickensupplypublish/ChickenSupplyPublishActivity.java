/*
 * Form screen that lets the user publish a new young-chicken supply listing or, when id_2 is
 * non-empty, load an existing listing and submit changes to it. Network work goes to the presenter
 * and comes back through the View callbacks. init seeds lat/lon and the address label from
 * BDLocationInfo; in edit mode it then requests the listing detail, whose callback fills every
 * field and appends the listing's pictures. Pictures flow from a three-slot grid through the
 * gallery picker, upLoadPic (scale, JPEG, Base64) and presenter.getImg into getImgResult, which
 * appends to picsId and picsUri. Choosing an address on the wheel asks the presenter for
 * coordinates, and getLatLngResult overwrites lat/lon. The publish button validates the form and
 * sends every field, with picsId joined by commas, to addSupplyCommentChicken; a "2000" return
 * code closes the screen.
 */
package com.obderel.module_supplydemand.activity.chickensupplypublish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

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
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectDateUtil;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SoftInputFromWindowUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressDtailsEntity;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressModel;
import com.obderel.lib_common.view.Adress_Wheel.utils.JsonUtil;
import com.obderel.lib_common.view.Adress_Wheel.utils.Utils;
import com.obderel.lib_common.view.Adress_Wheel.view.ChooseAddressWheel;
import com.obderel.lib_common.view.Adress_Wheel.view.listener.OnAddressChangeListener;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_supplydemand.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 青年鸡供应发布
 */
public class ChickenSupplyPublishActivity
        extends BaseActivity<ChickenSupplyPublishActivityCon.View, ChickenSupplyPublishActivityCon.Presenter>
        implements ChickenSupplyPublishActivityCon.View, OnAddressChangeListener {


    MyPublishSupplyListBean.DataBean bean;

    /**
     * Province, city and district last chosen on the address wheel; province and city are stored
     * with everything from the first 省 or 市 onward removed.
     */
    private String area;
    private String property;
    private String city;
    /**
     * Coordinates sent with the listing, kept as strings. They are overwritten in turn by the
     * device location in init, by the loaded detail in edit mode, and by each geocoding result
     * after an address change, so whichever arrives last is sent.
     */
    private String lat;
    private String lon;
    /**
     * Identifier of the listing being edited; when empty, the screen publishes a new listing and
     * passes an empty id to addSupplyCommentChicken.
     */
    String id_2;

    /**
     * Picture grid adapter, created in initAdapter; it is null until then, which
     * getSupplyCommentDetailResult guards against.
     */
    private CommonRecyclerViewPositionAdataper mAdapter;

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
     * Province/city/district picker, built by initWheel from the address.txt asset.
     */
    private ChooseAddressWheel chooseAddressWheel = null;
    /**
     * Picture sources shown in the grid and joined with commas on submit; each entry is handed to
     * GlideUtil as the image to load. Uploaded pictures also append their uri to picsUri, but
     * pictures loaded from an existing listing add no uri, so the two lists can differ in length.
     */
    private List<String> picsId = new ArrayList<>();
    private List<String> picsUri = new ArrayList<>(); //  上传图片结果集的uri
    private DisplayImageOptions mOptions;
    /**
     * Grid position of the add slot last tapped; -1 until the gallery is first opened.
     */
    private int mPositon = -1;

    @Override
    public int getLayoutId() {
        return R.layout.supply_activity_chicken_supply_publish;
    }

    @Override
    public ChickenSupplyPublishActivityCon.Presenter createPresenter() {
        return new ChickenSupplyPublishActivityPre(this);
    }

    @Override
    public ChickenSupplyPublishActivityCon.View createView() {
        // The activity itself serves as the presenter's view.
        return this;
    }

    @Override
    public void init() {
        // 获得定位(百度云)的经纬度
        lat = BDLocationInfo.getBdLocationInfoBean().getLat();
        lon = BDLocationInfo.getBdLocationInfoBean().getLon();

        // initView binds the views and builds the address wheel, so it must run before addressTv
        // and mPublishTv are used below.
        initView();

        // 默认定位的地址
        addressTv.setText(BDLocationInfo.getBdLocationInfoBean().getProvince()
                + BDLocationInfo.getBdLocationInfoBean().getCity()
                + BDLocationInfo.getBdLocationInfoBean().getDistrict());


        // Edit mode: the button label changes and the stored listing is requested. Its fields
        // arrive later in getSupplyCommentDetailResult, which overwrites the default address and
        // coordinates set above.
        if(!TextUtils.isEmpty(id_2)){
            // 提交
            mPublishTv.setText("提交");

            // 获得详细内容
            getPresenter().getSupplyCommentDetail(id_2, true, false);

        }

        // The adapter is built after the detail request is sent, so the detail result may find
        // mAdapter still null. Listeners are attached last, once every view is bound.
        initAdapter();
        initListener();
    }

    private void initView() {

        // Builds the address picker before any views are looked up, so the wheel instance exists
        // for the address click listener.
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

        // Price input is limited to a plain decimal with at most two fraction digits; see
        // setPricePoint.
        setPricePoint(mPriceEdt);

        mUnitTv = (TextView) findViewById(R.id.unit_tv);
        mPublishTv = (TextView) findViewById(R.id.publish_tv);

        // title
        mTitleView.setLeftFinish(this);
        mTitleView.setTitleText("青年鸡发布");

    }

    private void initAdapter() {
        // Configures the global ImageLoader singleton and builds mOptions each time the adapter is
        // set up.
        initImageLoader();
        // Three-column grid, matching the three-cell maximum from getItemCount, so every cell fits
        // in one row.
        picsRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));
        picsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing by column, taken from the adapter position: column 0 gets 10 on the
                // right, column 1 gets 10 on both sides, and column 2 gets 10 on the left, giving
                // 20 between neighbours; every item also gets 20 below. Values are raw pixels,
                // e.g. position 4 falls in column 1.
                int column = parent.getChildAdapterPosition(view) % 3;
                switch (column) {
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
                outRect.bottom = 20;
            }
        });

        // Backed by picsId, but getItemCount and convert read the activity's list directly to
        // decide which cell is a picture and which is the add slot.
        mAdapter = new CommonRecyclerViewPositionAdataper<String>(this, R.layout.item_add_farm_img, picsId) {

            int maxPicNum = 3; //图片的最大数量

            @Override
            public int getItemCount() {

                // One extra cell is shown for the add slot until the limit is reached: 0 pictures
                // give 1 cell, 2 give 3 (two pictures plus add), and 3 give 3 with no add slot.
                int realItemCount = 0;
                if (ChickenSupplyPublishActivity.this.picsId.size() >= maxPicNum) {
                    realItemCount = maxPicNum;
                } else {
                    realItemCount = ChickenSupplyPublishActivity.this.picsId.size() + 1;
                }
                return realItemCount;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every cell inflates item_add_farm_img; view types are not used.
                return ViewHolder.get(mContext, null, parent, R.layout.item_add_farm_img, 0);
            }

            @Override
            public void convert(ViewHolder holder, String item, final int position) {

                final ImageView imageView = (ImageView) holder.getView(R.id.item_image);
                final ImageView deleteView = (ImageView) holder.getView(R.id.item_delete);

                // Cells below picsId.size() show a picture with its delete button visible; the
                // cell at index size is the add slot, with the delete button hidden.
                if (ChickenSupplyPublishActivity.this.picsId.size() != 0 && position < ChickenSupplyPublishActivity.this.picsId.size()) {
                    GlideUtil.loadImage(mContext, ChickenSupplyPublishActivity.this.picsId.get(position), imageView, R.mipmap.default_icon);
                    deleteView.setVisibility(View.VISIBLE);
                } else if (position == ChickenSupplyPublishActivity.this.picsId.size()) {
                    GlideUtil.loadImage(mContext, R.mipmap.ic_add_img, imageView);
                    deleteView.setVisibility(View.GONE);
                }

                imageView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {

                        // Only the add slot opens the gallery; tapping a picture does nothing.
                        // Request code 1001 must match the check in mOnHanlderResultCallback.
                        if ((ChickenSupplyPublishActivity.this.picsId.size()) == position) {
                            GalleryFinal.openGallerySingle(1001, mOnHanlderResultCallback);
                            mPositon = position;
                        }
                    }
                });

                deleteView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // The position was captured when the cell was bound; the bounds check
                        // skips removal when that position no longer names a picture.
                        if (ChickenSupplyPublishActivity.this.picsId.size() != 0 && position < ChickenSupplyPublishActivity.this.picsId.size()) {
                            // 编辑时加载的图片没有对应的uri
                            if (position < picsUri.size()) {
                                picsUri.remove(position);
                            }
                            // Removing the id shifts later pictures down one index;
                            // notifyDataSetChanged rebinds every cell so each captured position is
                            // refreshed.
                            picsId.remove(position);

                            LogUtil.i("==getCount==", "" + getItemCount());
                            notifyDataSetChanged();
                        }

                        notifyDataSetChanged();
                    }
                });
            }
        };
        picsRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // Picking an address calls back onAddressChange, which relabels the field and requests
        // coordinates.
        addressTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivity.this, v); // 关闭软键盘!
                chooseAddressWheel.show(v);
            }
        });

        // 进鸡日期
        findViewById(R.id.in_chicken_date_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivity.this, view); // 关闭软键盘!
                // The current label text is passed to SelectDateUtil along with the title, and the
                // returned date string replaces the label as given.
                SelectDateUtil.selectDate(ChickenSupplyPublishActivity.this, "请选择进鸡日期",
                        mInChickenDateTv.getText().toString(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker v, String date) {
                                mInChickenDateTv.setText(date);
                            }
                        }, false, false);

            }
        });

        // 出栏日期
        findViewById(R.id.out_chicken_date_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivity.this, view); // 关闭软键盘!
                // Same flow as the in-date picker; the two labels are compared only at submit
                // time.
                SelectDateUtil.selectDate(ChickenSupplyPublishActivity.this, "请选择出栏日期",
                        mOutChickenDateTv.getText().toString(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker v, String date) {
                                mOutChickenDateTv.setText(date);
                            }
                        }, false, false);

            }
        });

        // 单位
        findViewById(R.id.unit_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivity.this, view); // 关闭软键盘!
                // selectUnit offers a fixed list; a unit is required on submit.
                selectUnit();
            }
        });

        // 提交
        mPublishTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSupplyPublishActivity.this, view); // 关闭软键盘!

                // Fields are read at tap time. Edit texts are trimmed, while the address, date and
                // unit labels are read as shown.
                String mTitle = mTitleEdt.getText().toString().trim();
                String mAddress = addressTv.getText().toString();
                String mDayOld = mDayOldEdt.getText().toString().trim();
                String mFeeds = mFeedsEdt.getText().toString().trim();
                String mInDate = mInChickenDateTv.getText().toString();
                String mOutDate = mOutChickenDateTv.getText().toString();
                String mInNum = mInChicketNumEdt.getText().toString().trim();
                String mHandNum = mHandNumEdt.getText().toString().trim();
                String mImmune = mImmuneEdt.getText().toString().trim();
                String mFarmName = mFarmNameEdt.getText().toString().trim();
                String mFarmDescription = mFarmDescriptionEdt.getText().toString().trim();
                String mPhone = mPhoneEdt.getText().toString().trim();
                String mPrice = mPriceEdt.getText().toString().trim();
                String mUnit = mUnitTv.getText().toString();

                // Only title, phone, price and unit are required; the first empty one shows a
                // toast and stops the submit. Other fields may be sent as empty strings.
                if (TextUtils.isEmpty(mTitle)) {
                    ToastUtil.initToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.initToast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(mPrice)) {
                    ToastUtil.initToast("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(mUnit)) {
                    ToastUtil.initToast("请选择单位");
                    return;
                }
                // Dates are checked only when both are set. compare_date(out, in) returns -1 when
                // the out date is earlier, which blocks the submit; equal dates, or text that
                // fails to parse as yyyy-MM-dd, give 0 and pass.
                if (!TextUtils.isEmpty(mInDate) && !TextUtils.isEmpty(mOutDate)) {
                    if (compare_date(mOutDate, mInDate) < 0) {
                        ToastUtil.initToast("出栏日期不能小于进鸡日期");
                        return;
                    }
                }

                // Publish and edit send the same fields; only the first argument differs, empty
                // for a new listing and id_2 for an edit. picsId is sent as one comma-separated
                // string, e.g. [a, b] becomes a,b.
                if (TextUtils.isEmpty(id_2)) {
                    // 发布
                    getPresenter().addSupplyCommentChicken("", mTitle, TextUtils.join(",", picsId), mDayOld, mFeeds, mInDate, mOutDate,
                            mInNum, mHandNum, mImmune, mFarmName, mFarmDescription, mPhone, mPrice, mUnit, mAddress, lat, lon, true, false);
                } else {
                    // 修改
                    getPresenter().addSupplyCommentChicken(id_2, mTitle, TextUtils.join(",", picsId), mDayOld, mFeeds, mInDate, mOutDate,
                            mInNum, mHandNum, mImmune, mFarmName, mFarmDescription, mPhone, mPrice, mUnit, mAddress, lat, lon, true, false);

                }
            }
        });
    }


    // 获得经纬度
    @Override
    public void getLatLngResult(GetLatLngBean.DataBean bean) {
        // A null result leaves the previous coordinates in place, such as those from the device
        // location or the loaded listing.
        if (bean != null) {
            lat = bean.getLat();
            lon = bean.getLon();
        }
    }

    @Override
    public void addSupplyCommentChickenResult(SuccessBean successBean) {
        // Return code 2000 is treated as success: the server message is shown and the screen
        // closes. Any other code shows the message and keeps the form open for another try.
        if ("2000".equals(successBean.getRetcode())) {
            ToastUtil.initToast(successBean.getMsg());
            finish();

        } else {
            ToastUtil.initToast(successBean.getMsg());
        }
    }

    @Override
    public void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean detailBean) {

        // 标题
        mTitleEdt.setText(detailBean.getTitle());
        // 图片
        picsId.addAll(detailBean.getPictures());
        // Pictures are appended, not replaced. The adapter may not exist yet if the result arrives
        // before initAdapter; in that case the grid shows them when it is first set up, because it
        // reads picsId.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // 地址
        addressTv.setText(detailBean.getAddress());
        // The stored coordinates replace the device location, so an unchanged address is
        // resubmitted with its original position.
        lat = detailBean.getLat();
        lon = detailBean.getLon();
        // 日龄
        mDayOldEdt.setText(detailBean.getDay_old());
        // 饲料
        mFeedsEdt.setText(detailBean.getFeeds());
        // 进鸡日期
        mInChickenDateTv.setText(detailBean.getIn_date());
        // 出栏日期
        mOutChickenDateTv.setText(detailBean.getOut_date());
        // 进鸡数量
        mInChicketNumEdt.setText(detailBean.getIn_num());
        // 手中数量
        mHandNumEdt.setText(detailBean.getHand_num());
        // 免疫情况
        mImmuneEdt.setText(detailBean.getImmune());
        // 养殖场名称
        mFarmNameEdt.setText(detailBean.getFarm_name());
        // 养殖场介绍
        mFarmDescriptionEdt.setText(detailBean.getFarm_content());
        // 联系电话
        mPhoneEdt.setText(detailBean.getPhone());
        // 价格
        mPriceEdt.setText(detailBean.getPrice());
        // 单位
        mUnitTv.setText(detailBean.getUnit());
    }

    @Override
    public void getImgResult(String id, String uri) {
        // picsId gets the id returned for the upload and picsUri gets the returned uri, keeping
        // both lists in step for uploaded pictures.
        picsId.add(id);
        picsUri.add(uri);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; gallery results arrive through mOnHanlderResultCallback
        // instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传照片
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first result is used because the gallery was opened for single selection.
            // The photo path is used as an absolute file path.
            if (resultList != null && reqeustCode == 1001) {
                PhotoInfo photoInfo = resultList.get(0);
                File file = new File(photoInfo.getPhotoPath());
                // The upload starts immediately; the grid updates only when the presenter answers
                // through getImgResult.
                upLoadPic(file);
                LogUtil.d("图片本地地址：", file);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures only show the message; picsId is left unchanged.
            ToastUtil.initToast(errorMsg);
        }
    };

    private void initWheel() {
        //初始化控件
        this.chooseAddressWheel = new ChooseAddressWheel(this);
        // The activity receives onAddressChange whenever the wheel reports a new address.
        chooseAddressWheel.setOnAddressChangeListener(this);
        //读取assets中的address.txt文件
        String assertData = Utils.readAssert(this, "address.txt");
        //解析数据
        AddressModel addressModel = JsonUtil.parseJson(assertData, AddressModel.class);
        // If any level of the parsed data is missing, the method returns early, leaving the wheel
        // without provinces or a default selection.
        if (addressModel != null) {
            //初始化数据
            AddressDtailsEntity addressEntity = addressModel.Result;
            if (addressEntity == null)
                return;
            if (addressEntity.ProvinceItems == null || addressEntity.ProvinceItems.Province == null) {
                return;
            }
            chooseAddressWheel.setProvince(addressEntity.ProvinceItems.Province);
            // The default selection comes from the same asset's Province, City and Area fields.
            chooseAddressWheel.defaultValue(addressEntity.Province, addressEntity.City, addressEntity.Area);
        }
    }

    @Override
    public void onAddressChange(String property, String city, String area) {
        // 处理省市区
        if (property.contains("省")) {
            // Cuts everything from the first 省 to the end, e.g. a value ending in 省 loses just
            // that character; values without 省 are stored unchanged.
            this.property = property.replace(property.substring(property.indexOf("省"), property.length()), "");
        } else {
            this.property = property;
        }

        // Same trimming as for the province, applied at the first 市.
        if (city.contains("市")) {
            this.city = city.replace(city.substring(city.indexOf("市"), city.length()), "");
        } else {
            this.city = city;
        }
        this.area = area;

        // The label and the geocoding request use the parameters as received, not the trimmed
        // fields above. getLatLng is asked for the coordinates of this joined string and answers
        // in getLatLngResult.
        String address = property + city + area;
        // 地址
        addressTv.setText(address);
        // 获得相应的经纬度
        getPresenter().getLatLng(address, true, false);
    }

    private void selectUnit() {

        // Raw list of unit labels; the picker returns an index into it, e.g. index 2 selects 公斤.
        final List unitList = new ArrayList();
        unitList.add("只");
        unitList.add("斤");
        unitList.add("公斤");
        unitList.add("克");
        unitList.add("千克");
        SelectorPickerUtil.SelectorPickerStringOne(ChickenSupplyPublishActivity.this, "选择单位", unitList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
            @Override
            public void onOptionsSelectOne(int index, View view) {
                String unit = (String) unitList.get(index);
                mUnitTv.setText(unit);
            }
        });
    }


    /**
     * Attaches a watcher that reshapes the price text as it is typed. Each setText inside it fires
     * onTextChanged again, and the loop stops because the rewritten text passes every check.
     */
    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than two digits after the dot are cut: 12.345 becomes 12.34, with the
                // cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }


                // A leading zero may only be followed by a dot: 05 becomes 0, while 0.5 is kept.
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
     * 比较日期大小，格式yyyy-MM-dd
     */
    public static int compare_date(String DATE1, String DATE2) {
        // Parses both strings as yyyy-MM-dd and returns 1, -1 or 0 by comparing their times. A
        // parse failure prints the stack trace and returns 0, the same result as equal dates.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null, dt2 = null;
        try {
            dt1 = df.parse(DATE1);
            dt2 = df.parse(DATE2);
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

    private void upLoadPic(File file) {

        // Reads the picked file, scales it, re-encodes it and hands the Base64 text to the
        // presenter. Only FileNotFoundException is caught; it shows a read-failure toast and stops
        // the upload.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            //将图片转换成bitmap
            Uri uri = Uri.fromFile(file);
            // The stream is closed in finally right after decoding, so it is released whether or
            // not decoding succeeds.
            InputStream inputStream = getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

            // Scaling keeps the encoded size near the 100 KB limit used by imageZoom.
            Bitmap btimap_1 = imageZoom(bitmap);

            // JPEG at quality 100, so the byte size depends on the pixel count chosen above.
            btimap_1.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] b = baos.toByteArray();
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output. The result goes
            // to getImg, whose answer arrives in getImgResult.
            String mEncodeImgStr = new String(Base64.encodeToString(b, 0));
            getPresenter().getImg(mEncodeImgStr, "", true, false);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.initToast("图片读取失败");
            return;
        }
    }

    private Bitmap imageZoom(Bitmap bitmap) {
        //图片允许最大空间   单位：KB
        double maxSize = 100.00;
        //将bitmap放至数组中，意在获得bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The size test encodes the bitmap as a quality-100 JPEG and measures those bytes, not the
        // original file. The byte count is divided as integers, so 150,000 bytes give 146 KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        //将字节换成KB
        double mid = b.length / 1024;
        //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
        if (mid > maxSize) {
            //获取bitmap大小 是允许最大大小的多少倍
            double i = mid / maxSize;
            //开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍
            //（这样图片的宽高与打小同时变化，不会导致宽高比例失衡）
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i),
                    bitmap.getHeight() / Math.sqrt(i));
        }
        // Worked case: 400 KB at 2000x1000 gives a ratio of 4, so each side is divided by 2. The
        // 1000x500 result has a quarter of the pixels, aiming near 100 KB. Bitmaps at or under 100
        // KB are returned as passed in.
        return bitmap;
    }

    /***
     * 图片的缩放方法
     *
     * @param bgimage
     *            ：源图片资源
     * @param newWidth
     *            ：缩放后宽度
     * @param newHeight
     *            ：缩放后高度
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Scale factors are target size over source size, e.g. 1000 / 2000 gives 0.5 for the
        // width.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // createBitmap applies the matrix to the full source rectangle with filtering on, so the
        // output takes the scaled size.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * ImageLoader的图片配置
     */
    private void initImageLoader() {

        // Global ImageLoader setup: thread priority NORM_PRIORITY - 2, one cached size per image
        // in memory, MD5-named disk files with a 50 MB cap, and newest tasks run first (LIFO).
        ImageLoaderConfiguration.Builder b = new ImageLoaderConfiguration.Builder(this);

        b.threadPriority(Thread.NORM_PRIORITY - 2);

        b.denyCacheImageMultipleSizesInMemory();

        b.diskCacheFileNameGenerator(new Md5FileNameGenerator());

        b.diskCacheSize(50 * 1024 * 1024); // 50 Mb

        b.tasksProcessingOrder(QueueProcessingType.LIFO);

        b.writeDebugLogs();

        //Initialize ImageLoader with configuration.

        ImageLoader.getInstance().init(b.build());

        //Init ImageLoader Options instance

        DisplayImageOptions.Builder b2 = new DisplayImageOptions.Builder();

        // The display options show the same default photo while loading, for an empty uri and on
        // failure; the built options are kept in mOptions.
        b2.showImageOnFail(R.drawable.ic_gf_default_photo);

        b2.showImageForEmptyUri(R.drawable.ic_gf_default_photo);

        b2.showImageOnLoading(R.drawable.ic_gf_default_photo);

        mOptions = b2.build();
    }

}
