/*
 * Creates or edits a supplier record. ARouter injects type ("add" or "edit"), bean and
 * isForResult. initReportDetailLayout binds the views, address wheel and image grid, then initData
 * loads supplier classes and, when editing, fills the fields from bean. The address wheel, the
 * class picker and the image upload set provinceStr/cityStr/areaStr, sup_id and picsId, which
 * submit validates and sends to addAndEditSup. delete removes the record after a confirm dialog. A
 * successful save or delete finishes the activity, and a save started with isForResult also
 * returns the new id and name.
 */
package com.obderel.breed.activity.file_management.supplier;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.facebook.stetho.common.LogUtil;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.AddAndEditSupBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.SupClassBean;
import com.obderel.lib_common.bean.breed.SupListBean;
import com.obderel.lib_common.bean.common.StringBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.ImageUpload.UploadImageUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.SoftInputFromWindowUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressDtailsEntity;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressModel;
import com.obderel.lib_common.view.Adress_Wheel.utils.JsonUtil;
import com.obderel.lib_common.view.Adress_Wheel.utils.Utils;
import com.obderel.lib_common.view.Adress_Wheel.view.ChooseAddressWheel;
import com.obderel.lib_common.view.Adress_Wheel.view.listener.OnAddressChangeListener;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商档案细节
 *
 */
public class SupplierDetailActivity extends ReportDetailBaseActivity implements OnAddressChangeListener {
    private InputEditTextView code_iedt, name_iedt, short_name_iedt, contacts_iedt, phone_iedt, company_iedt;
    private SelectTextView address_stv, sup_class_stv;
    private RecyclerView imageRv;
    /**
     * Picker entries built from the supplier-class response; the class selector refuses to open
     * while this is empty.
     */
    private List<SelectorPickerUtil.DataBean> supClassList = new ArrayList<>();

    @Autowired
    String type;
    @Autowired
    SupListBean.DataBeanX.DataBean bean;
    @Autowired
    boolean isForResult;

    //供应商分类id，公司id
    private String sup_id, company_id;

    /**
     * Image URLs returned by the upload call. Only the first is sent on submit, and the grid shows
     * at most one image.
     */
    private List<String> picsId = new ArrayList<>();

    /**
     * Grid position of the add tile last tapped.
     */
    private int mPositon = -1;

    /**
     * Each image picked through uploadImageUtil is uploaded by getImg, as Base64.
     */
    private UploadImageUtil uploadImageUtil = new UploadImageUtil(this, new UploadImageUtil.OnUploadImageListener() {
        @Override
        public void uploadImage(String base64Image) {
            getImg(base64Image);
        }
    });
    /**
     * Created in initImageAdapter; setDetailData and getImg call notifyDataSetChanged on it, so it
     * must exist before either runs.
     */
    private CommonRecyclerViewPositionAdataper mAdapter;
    /**
     * Sent with the image URL on submit; it comes from bean when editing and is set to a fixed
     * label after each upload.
     */
    private String file_name;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed on so uploadImageUtil can continue an image pick that
        // needed camera or storage access.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限
        uploadImageUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked or captured image comes back here; uploadImageUtil turns it into Base64 and
        // hands it to getImg.
        uploadImageUtil.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getTitleText() {
        return "供应商档案";
    }

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_supplier_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        // The wheel is built first so the address click listener set up below always has a wheel
        // to show.
        initWheel();
        code_iedt = (InputEditTextView) findViewById(R.id.code_inputView);
        name_iedt = (InputEditTextView) findViewById(R.id.name_inputView);
        short_name_iedt = (InputEditTextView) findViewById(R.id.short_name_inputView);
        address_stv = (SelectTextView) findViewById(R.id.address_selectView);
        sup_class_stv = (SelectTextView) findViewById(R.id.sup_class_selectView);
        contacts_iedt = (InputEditTextView) findViewById(R.id.contacts_inputView);
        phone_iedt = (InputEditTextView) findViewById(R.id.phone_inputView);
        company_iedt = (InputEditTextView) findViewById(R.id.company_inputView);
        imageRv = (RecyclerView) findViewById(R.id.image_recycler_view);
        // imageRv must already be bound before the adapter is attached.
        initImageAdapter();
        initSelectListener();

        // A new record belongs to the logged-in user's company; in edit mode setDetailData takes
        // the company from bean instead.
        if ("add".equals(type)) {
            company_id = SharesPreferencesConfig.getBreedBean().getCompany_id();
            company_iedt.setTitleText(SharesPreferencesConfig.getBreedBean().getCompany_name());
        }
    }

    private void initImageAdapter() {
        imageRv.setLayoutManager(new FullyGridLayoutManager(this, 3));
        imageRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the middle column of the 3-column grid gets side gaps, at positions 1, 4, 7
                // and so on, which spaces the three cells evenly. Every cell gets a 20-pixel
                // bottom gap.
                if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = 10;
                    outRect.right = 10;
                }
                outRect.bottom = 20;
            }
        });

        mAdapter = new CommonRecyclerViewPositionAdataper<String>(this, R.layout.breed_item_add_img, picsId) {

            int maxPicNum = 1;

            @Override
            public int getItemCount() {
                // With maxPicNum 1, an empty list gives one cell, the add tile. A list with one
                // image also gives one cell, the image, so no add tile is shown until it is
                // deleted.
                int count = SupplierDetailActivity.this.picsId.size() >= maxPicNum ? maxPicNum : SupplierDetailActivity.this.picsId.size() + 1;
                return count;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = ViewHolder.get(mContext, null, parent, R.layout.breed_item_add_img, 0);
                return holder;
            }

            @Override
            public void convert(ViewHolder holder, String item, final int position) {
                ImageView imagev = (ImageView) holder.getView(R.id.item_image);
                final ImageView deleteIv = (ImageView) holder.getView(R.id.item_delete);
                // A position inside the list shows the stored URL with a delete button. The
                // position just past the end is the add tile, with the delete button hidden.
                if (picsId.size() != 0 && position < picsId.size()) {
                    GlideUtil.loadImage(mContext, picsId.get(position), imagev, R.mipmap.format_not_supported);
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    if (position == picsId.size()) {
                        GlideUtil.loadImage(mContext, R.mipmap.ic_add_img, imagev);
                        deleteIv.setVisibility(View.GONE);
                    }
                }
                //点击事件
                imagev.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Only the add tile starts a pick; tapping an existing image does nothing.
                        if (picsId.size() == position) {
                            uploadImageUtil.addImage();
                            mPositon = position;
                        }
                    }
                });
                deleteIv.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The check stops a stale click from removing an index that is no longer
                        // in the list.
                        if (picsId.size() != 0 && position < picsId.size()) {
                            picsId.remove(position);
                            LogUtil.i("==getCount==", "" + getItemCount());
                            // A full refresh recomputes getItemCount, so removing the only image
                            // brings the add tile back.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        imageRv.setAdapter(mAdapter);
    }

    private void initSelectListener() {
        address_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //隐藏软键盘
                SoftInputFromWindowUtil.hideSoftInput(SupplierDetailActivity.this, view);
                chooseAddressWheel.show(view);
            }
        });

        sup_class_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //隐藏软键盘
                SoftInputFromWindowUtil.hideSoftInput(SupplierDetailActivity.this, view);
                // If the class list has not loaded yet, or came back empty, the user gets a toast
                // instead of an empty picker.
                if (supClassList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(SupplierDetailActivity.this, "供应商分类", supClassList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View view) {
                            // The chosen class id is stored for submit, and the view shows its
                            // name.
                            sup_id = supClassList.get(options1).getId();
                            sup_class_stv.setTitleText(supClassList.get(options1).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的供应商分类");
                }
            }
        });
    }

    @Override
    public void initData() {
        // The supplier classes are requested in both modes, because the picker needs them whether
        // adding or editing.
        getSupClass();
        if ("add".equals(type)) {//新增
            hindDelBtn();
        } else if ("edit".equals(type)) {//编辑
            setSubmitBtnTitle("修改");
            // Passes whether the record's creator equals the logged-in user's create_by; edit mode
            // needs bean to be non-null here.
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            setDetailData();
        }
    }

    private void setDetailData() {
        code_iedt.setTitleText(bean.getCode());
        name_iedt.setTitleText(bean.getName());
        short_name_iedt.setTitleText(bean.getShort_name());
        provinceStr = bean.getProvince();
        cityStr = bean.getCity();
        areaStr = bean.getArea();
        // The stored province, city and area are joined with no separator, for example "广东" + "广州"
        // + "天河区" gives "广东广州天河区".
        String address = provinceStr + cityStr + areaStr;
        address_stv.setTitleText(address);
        sup_id = bean.getSup_id();
        sup_class_stv.setTitleText(bean.getSup_name());
        contacts_iedt.setTitleText(bean.getContacts());
        phone_iedt.setTitleText(bean.getPhone());
        // Only the first entry of the record's company id list is used.
        company_id = bean.getCompany_id().get(0).toString();
        company_iedt.setTitleText(bean.getCompany_name());
        // An image is restored only when the stored URL contains "http"; otherwise the grid keeps
        // just its add tile.
        if (bean.getFile_url().contains("http")) {
            file_name = bean.getFile_name();
            picsId.clear();
            picsId.add(bean.getFile_url());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fields are checked in a fixed order, and the first empty one shows a toast and stops the
     * save. Address and supplier class are checked through their selected values, not typed text.
     */
    @Override
    public void submit() {
        String code = code_iedt.getTitleText();
        // name is final so the success callback can return it to the caller.
        final String name = name_iedt.getTitleText();
        String short_name = short_name_iedt.getTitleText();
        String address = address_stv.getTitleText();
        String contacts = contacts_iedt.getTitleText();
        String phone = phone_iedt.getTitleText();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.initToast("请输入编号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(short_name)) {
            ToastUtil.initToast("请输入简称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.initToast("请选择所属地区");
            return;
        }
        if (TextUtils.isEmpty(sup_id)) {
            ToastUtil.initToast("请选择供应商分类");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.initToast("请输入供应商联系人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.initToast("请输入联系人电话");
            return;
        }

        // An empty id makes addAndEditSup create a record, while editing sends the existing
        // record's id.
        String materialId = "";
        if ("edit".equals(type)) {
            materialId = bean.getId();
        }
        // With no image, an empty URL is sent together with whatever file_name holds.
        String file_url = "";
        if (picsId.size() > 0) {
            file_url = picsId.get(0);
        }
        new ObservableUtil<AddAndEditSupBean>(SupplierDetailActivity.this, true, false,
                ServerUtils.getBreedApi().addAndEditSup(materialId, code, name, short_name, provinceStr, cityStr, areaStr, sup_id, contacts, phone, company_id,
                        file_name, file_url)) {
            @Override
            public void success(AddAndEditSupBean bean) {
                // Inside this callback, bean is the server response, which hides the injected
                // record field of the same name.
                LogUtils.i("新增/编辑供应商档案：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    //从其他活动跳转过来，中间需要返回数据
                    if (isForResult) {
                        // When opened for a result, the caller receives the new record's id and
                        // the entered name under result code 2001.
                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getData().getId());
                        intent.putExtra("name", name);
                        setResult(2001, intent);
                    }
                    // Any successful save closes the screen, whether or not a result was set.
                    finish();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("新增/编辑供应商档案接口异常：" + e.getMessage());
                    // A network failure leaves the form open with its input so the user can try
                    // again.
                    ToastUtil.initToast("保存失败，请重试");
                } catch (Exception e1) {
                }
            }
        };
    }

    @Override
    public void delete() {
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的供应商档案", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(SupplierDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().delSup(bean.getId())) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除供应商档案：" + bean.toString());
                        // Only a "200" response closes the screen; any other code shows the
                        // server's message and stays.
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除供应商档案接口异常：" + e.getMessage());
                        } catch (Exception e1) {
                        }
                    }
                };
            }
        });
    }

    /**
     * 获取供应商分类列表
     */
    private void getSupClass() {
        new ObservableUtil<SupClassBean>(SupplierDetailActivity.this, true, false, ServerUtils.getBreedApi().getSupClass()) {
            @Override
            public void success(SupClassBean bean) {
                LogUtils.i("获取供应商分类列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Clearing first keeps a repeated load from duplicating entries. Each item's
                    // id and value become the picker's id and name.
                    supClassList.clear();
                    for (SupClassBean.DataBean item : bean.getData()) {
                        SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                        dataBean.setId(item.getId());
                        dataBean.setName(item.getValue());
                        supClassList.add(dataBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取供应商分类列表接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    private void getImg(String base64Image) {
        new ObservableUtil<StringBean>(SupplierDetailActivity.this, true, false,
                ServerUtils.getCommonApi().getImg(SharesPreferencesConfig.getUserBean().getUserTicket(), base64Image)) {
            @Override
            public void success(StringBean bean) {
                LogUtils.i("发布图片上传：" + bean.toString());
                // This endpoint signals success with retcode "2000", not the "200" code checked by
                // the breed calls.
                if ("2000".equals(bean.getRetcode())) {//设置缩略图
                    // The returned URL is appended, which fills the single grid slot and hides the
                    // add tile.
                    picsId.add(bean.getData());
                    file_name = "发布图片";
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    ToastUtil.initToast("上传超时，请重新上传");
                } catch (Exception e1) {
                }
            }
        };
    }

    /**
     * Set by onAddressChange or by setDetailData, then sent as separate fields on submit.
     */
    private String provinceStr, cityStr, areaStr;
    private ChooseAddressWheel chooseAddressWheel = null;

    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        //设置监听
        chooseAddressWheel.setOnAddressChangeListener(this);
        // Province, city and area data come from the bundled asset address.txt as JSON.
        String json = Utils.readAssert(this, "address.txt");
        AddressModel addressModel = JsonUtil.parseJson(json, AddressModel.class);

        // If the JSON is missing or any nested part is null, the wheel is left without data and no
        // default.
        if (addressModel != null && addressModel.Result != null) {
            AddressDtailsEntity addressDtailsEntity = addressModel.Result;
            if (addressDtailsEntity == null)
                return;
            if (addressDtailsEntity.ProvinceItems != null && addressDtailsEntity.ProvinceItems.Province != null) {
                //初始化省市区
                chooseAddressWheel.setProvince(addressDtailsEntity.ProvinceItems.Province);
                //默认省市区
                chooseAddressWheel.defaultValue(addressDtailsEntity.Province, addressDtailsEntity.City, addressDtailsEntity.Area);
            }
        }
    }

    @Override
    public void onAddressChange(String province, String city, String area) {
        // Everything from the first "省" to the end is removed, so "广东省" becomes "广东". A name
        // without "省", such as "北京", is kept as it is.
        if (province.contains("省")) {
            provinceStr = province.replace(province.substring(
                    province.indexOf("省"),
                    province.length()), "");
        } else {
            provinceStr = province;
        }
        // The same trimming applies to the city, so "广州市" becomes "广州"; the area is kept in full.
        if (city.contains("市")) {
            cityStr = city.replace(city.substring(
                    city.indexOf("市"),
                    city.length()), "");
        } else {
            cityStr = city;
        }

        areaStr = area;
        String address = provinceStr + cityStr + areaStr;
        address_stv.setTitleText(address);
    }
}
