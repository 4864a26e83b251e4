package com.obderel.breed.activity.crowd_management;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obderel.breed.BreedTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.crowd_management.in_chicken.InChickenDetailActivity;
import com.obderel.breed.activity.crowd_management.in_chicken.InChickenListActivity;
import com.obderel.lib_common.bean.breed.BreedIcListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.server.BreedState;

import org.junit.Test;

public class InChickenTest extends BreedTestCase {

    @Test
    public void intakeIntoAnEmptyHouseIsListed() throws Exception {
        enter("13900000001", EMPTY);
        InChickenListActivity list = open(InChickenListActivity.class, null, null, null);
        idleUntil(() -> list.findViewById(R.id.null_rl).getVisibility() == View.VISIBLE);

        InChickenDetailActivity detail = open(InChickenDetailActivity.class, "add", null, null);
        settle(detail);
        type(detail, R.id.batch_num_inputView, "DS2602");
        choose(detail, R.id.varieties_selectView, "京粉1号");
        choose(detail, R.id.supplier_selectView, "北方禽业孵化有限公司");
        type(detail, R.id.day_old_inputView, "1");
        choose(detail, R.id.day_name_selectView, "京粉1号日标准");
        choose(detail, R.id.week_name_selectView, "京粉1号周标准");
        type(detail, R.id.sunrise_stock_inputView, "5000");
        type(detail, R.id.give_num_inputView, "50");
        type(detail, R.id.die_num_inputView, "10");
        assertEquals("5040", text(detail, R.id.in_num_inputView));
        click(detail, R.id.submit_btn);
        idleUntil(detail::isFinishing);

        BreedState.Doc doc = docs("breedic").get(docs("breedic").size() - 1);
        assertEquals("12", doc.batchId);
        assertEquals("5040", doc.get("in_num"));

        InChickenListActivity again = open(InChickenListActivity.class, null, null, null);
        RecyclerView rows = again.findViewById(R.id.report_recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.null_rl).getVisibility());

        BreedIcListBean.DataBeanX.DataBean row = ServerUtils.getBreedApi().getBreedIcList(null, null, "1", "10", "12")
                .blockingFirst().getData().getData().get(0);
        InChickenDetailActivity edit = open(InChickenDetailActivity.class, "edit", "bean", row);
        assertEquals("京粉1号日标准", text(edit, R.id.day_name_selectView));
        type(edit, R.id.die_num_inputView, "40");
        click(edit, R.id.submit_btn);
        idleUntil(edit::isFinishing);
        assertEquals("5010", doc.get("in_num"));
        assertEquals(row.getVbillcode(), doc.get("vbillcode"));
    }
}
