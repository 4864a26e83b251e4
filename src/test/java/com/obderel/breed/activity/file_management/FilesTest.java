/*
 * Creates and edits two master-data records, a material and a supplier. Both are found in the test
 * server's BreedState lists rather than in a named collection, with str reading a field of each
 * entry. The material form takes its name from a scan result fed back through the Robolectric
 * shadow. The supplier form takes its address from a province wheel and a picture from the
 * gallery. Both stored records must carry company_id 1.
 */
package com.obderel.breed.activity.file_management;

import static com.obderel.server.BreedApiServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.file_management.material.MaterialDetailActivity;
import com.obderel.breed.activity.file_management.material.MaterialListActivity;
import com.obderel.breed.activity.file_management.supplier.SupplierDetailActivity;
import com.obderel.breed.activity.file_management.supplier.SupplierListActivity;
import com.obderel.lib_common.activity.scanqrcode.ScanQRCodeActivity;
import com.obderel.server.BreedState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class FilesTest extends RecordTestCase {

    @Test
    public void materialNamedByItsQrCode() throws Exception {
        enter("13900000005", LAYING);
        roundTrip(fromMenu(null, "物料档案", MaterialListActivity.class), MaterialDetailActivity.class,
                () -> server.store().state(BreedState.class).materials, m -> str(m, "code"), form -> {
            type(form, R.id.code_inputView, "SL009");
            assertTrue(text(form, R.id.sale_label_tv).startsWith("是否销售"));
            // The scan icon must start ScanQRCodeActivity for a result. The test returns
            // result_type 1 with the scanned text, and the form must copy that text into the name
            // field.
            click(form, R.id.scan_qr_img);
            Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
            shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "育成期配合饲料"));
            assertEquals("育成期配合饲料", ((EditText) form.findViewById(R.id.name_edt)).getText().toString());
            type(form, R.id.short_name_inputView, "育成料");
            click(form, R.id.submit_btn);
            // Submitting without specs is refused; the remaining values are filled after this
            // check.
            assertEquals("请输入规格型号", toast());
            type(form, R.id.specs_inputView, "40千克/袋");
            choose(form, R.id.mat_selectView, "饲料");
            click(form, R.id.stop_time_selectView);
            // The stop date is picked in the date dialog that the click just before opened.
            pickDate(2030, 6, 30);
            // The unit is a two-level choice: first the measure type, then the unit itself.
            choose(form, R.id.unit_selectView, "单计量单位", "袋");
        }, form -> type(form, R.id.specs_inputView, "25千克/袋"),
                m -> "育成期配合饲料".equals(str(m, "name")) && "25千克/袋".equals(str(m, "specs")) && "1".equals(str(m, "company_id")));
    }

    @Test
    public void supplierWithItsAddressAndPicture() throws Exception {
        enter("13900000006", LAYING);
        // Both storage permissions are granted before the supplier form opens, so the gallery pick
        // further down does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        roundTrip(fromMenu(null, "供应商档案", SupplierListActivity.class), SupplierDetailActivity.class,
                () -> server.store().state(BreedState.class).suppliers, s -> str(s, "name"), form -> {
            type(form, R.id.code_inputView, "GYS009");
            type(form, R.id.name_inputView, "宏达饲料有限公司");
            type(form, R.id.short_name_inputView, "宏达饲料");
            click(form, R.id.address_selectView);
            // The address picker is a popup window whose content view holds the wheels and the
            // confirm button.
            View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            NumberPicker province = wheel.findViewById(com.obderel.lib_common.R.id.province_wheel);
            // The province is looked up by its label among the displayed values, so the test does
            // not depend on where it sits in the list.
            int henan = Arrays.asList(province.getDisplayedValues()).indexOf("河南省");
            province.setValue(henan);
            // NumberPicker.setValue does not call the change listener, so the listener is called
            // by hand to make the rest of the picker follow the new province.
            shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, henan);
            click(wheel.findViewById(com.obderel.lib_common.R.id.address_sure_tv));
            // The form shows province, city and area joined into one text. The stored document
            // keeps them in separate province, city and area fields.
            assertEquals("河南郑州中原区", text(form, R.id.address_selectView));
            choose(form, R.id.sup_class_selectView, "供应商");
            type(form, R.id.contacts_inputView, "钱进");

            // one picture from the gallery, uploaded
            click(picture(form).findViewById(R.id.item_image));
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            Uri picked = Uri.parse("content://media/external/images/media/9");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A real 64×64 PNG is encoded, so the content resolver hands back readable image bytes
            // for the picked URI.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(form.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            // The test idles until a frame has been drawn and the picture's delete icon is
            // visible, which marks the picture as attached.
            idleUntil(() -> frame() && picture(form).findViewById(R.id.item_delete).getVisibility() == View.VISIBLE);

            click(form, R.id.submit_btn);
            assertEquals("请输入联系人电话", toast());
            type(form, R.id.phone_inputView, "13700001234");
        }, form -> {
            // The reopened supplier must still show its picture, and the stored file_url must be
            // an http address.
            assertEquals(View.VISIBLE, picture(form).findViewById(R.id.item_delete).getVisibility());
            type(form, R.id.phone_inputView, "13700005678");
        }, s -> "河南".equals(str(s, "province")) && "郑州".equals(str(s, "city")) && "中原区".equals(str(s, "area"))
                && "1".equals(str(s, "company_id")) && str(s, "file_url").startsWith("http") && "13700005678".equals(str(s, "phone")));
    }

    /**
     * Returns the first child of the image list, the slot of the first picture. getChildAt returns
     * null if no child has been laid out.
     */
    private static View picture(Activity form) {
        return ((RecyclerView) form.findViewById(R.id.image_recycler_view)).getChildAt(0);
    }
}
