package com.obderel.breed.activity.file_management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obderel.breed.BreedTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.file_management.material.MaterialDetailActivity;
import com.obderel.breed.activity.file_management.material.MaterialListActivity;
import com.obderel.breed.activity.file_management.supplier.SupplierDetailActivity;
import com.obderel.breed.activity.file_management.supplier.SupplierListActivity;
import com.obderel.server.BreedApiServer;
import com.obderel.server.BreedState;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FilesTest extends BreedTestCase {

    @Test
    public void newMaterialGoesBackToTheCallerAndIntoTheList() throws Exception {
        enter("13900000005", LAYING);
        MaterialDetailActivity form = open(MaterialDetailActivity.class, "add", "isForResult", true);
        settle(form);
        type(form, R.id.code_inputView, "SL009");
        ((EditText) form.findViewById(R.id.name_edt)).setText("育成期配合饲料");
        type(form, R.id.short_name_inputView, "育成料");
        click(form, R.id.submit_btn);
        assertEquals("请输入规格型号", toast());
        type(form, R.id.specs_inputView, "40千克/袋");
        choose(form, R.id.mat_selectView, "饲料");
        click(form, R.id.stop_time_selectView);
        pickDate(2030, 6, 30);
        choose(form, R.id.unit_selectView, "单计量单位", "袋");
        click(form, R.id.submit_btn);
        idleUntil(form::isFinishing);
        assertEquals(2001, shadowOf(form).getResultCode());
        String id = shadowOf(form).getResultIntent().getStringExtra("id");

        MaterialListActivity list = open(MaterialListActivity.class, null, null, null);
        RecyclerView rows = list.findViewById(R.id.report_recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("SL009", materialCode(id));
    }

    private static String materialCode(String id) {
        for (JsonObject m : server.store().state(BreedState.class).materials) {
            if (id.equals(BreedApiServer.str(m, "id"))) {
                return BreedApiServer.str(m, "code");
            }
        }
        return null;
    }

    @Test
    public void supplierListedUnderItsCompany() throws Exception {
        enter("13900000006", LAYING);
        SupplierDetailActivity form = open(SupplierDetailActivity.class, "add", null, null);
        settle(form);
        type(form, R.id.code_inputView, "GYS009");
        type(form, R.id.name_inputView, "宏达饲料有限公司");
        type(form, R.id.short_name_inputView, "宏达饲料");
        form.onAddressChange("河南省", "郑州市", "中牟县");
        choose(form, R.id.sup_class_selectView, "供应商");
        type(form, R.id.contacts_inputView, "钱进");
        click(form, R.id.submit_btn);
        assertEquals("请输入联系人电话", toast());
        type(form, R.id.phone_inputView, "13700001234");
        click(form, R.id.submit_btn);
        idleUntil(form::isFinishing);

        SupplierListActivity list = open(SupplierListActivity.class, null, null, null);
        RecyclerView rows = list.findViewById(R.id.report_recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
    }
}
