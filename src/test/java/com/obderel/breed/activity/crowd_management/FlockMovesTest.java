package com.obderel.breed.activity.crowd_management;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.BreedTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.crowd_management.del_group.DelGroupDetailActivity;
import com.obderel.breed.activity.crowd_management.turn_group.TurnGroupDetailActivity;
import com.obderel.server.BreedState;

import org.junit.Test;

public class FlockMovesTest extends BreedTestCase {

    @Test
    public void transferLeavesTheRestForTheCull() throws Exception {
        enter("13900000002", LAYING);
        TurnGroupDetailActivity turn = open(TurnGroupDetailActivity.class, "add", null, null);
        idleUntil(() -> "12060".equals(text(turn, R.id.out_in_num_inputView)));
        choose(turn, R.id.day_name_selectView, "海兰褐产蛋期日标准");
        choose(turn, R.id.week_name_selectView, "海兰褐产蛋期周标准");
        choose(turn, R.id.farm_area_batch_selectView, "兴旺蛋鸡场", "产蛋区", "2号舍");
        type(turn, R.id.in_num_inputView, "20000");
        click(turn, R.id.submit_btn);
        assertEquals("转入数量不能大于批次存栏量", toast());
        type(turn, R.id.in_num_inputView, "6000");
        click(turn, R.id.submit_btn);
        idleUntil(turn::isFinishing);
        BreedState.Doc moved = docs("turncht").get(0);
        assertEquals("11", moved.get("out_batch_id"));
        assertEquals("12", moved.batchId);

        DelGroupDetailActivity cull = open(DelGroupDetailActivity.class, "add", null, null);
        idleUntil(() -> "6060".equals(text(cull, R.id.in_num_inputView)));
        type(cull, R.id.out_num_inputView, "7000");
        click(cull, R.id.submit_btn);
        assertEquals("群淘数量不能大于存栏数量", toast());
        type(cull, R.id.out_num_inputView, "60");
        assertEquals("6000", text(cull, R.id.curr_num_inputView));
        click(cull, R.id.submit_btn);
        idleUntil(cull::isFinishing);

        DelGroupDetailActivity edit = open(DelGroupDetailActivity.class, "edit", "id", docs("outchicket").get(0).id);
        idleUntil(() -> "60".equals(text(edit, R.id.out_num_inputView)));
        assertEquals("DS2407", text(edit, R.id.batch_num_inputView));
    }
}
