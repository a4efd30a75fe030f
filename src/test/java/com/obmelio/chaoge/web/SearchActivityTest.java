/*
 * Checks the search screen. A blank keyword only shows a toast and sends no GetSearchResult
 * request. A real keyword fills the list with six categories, each shown as a name followed by a
 * count, and tapping a row opens WebAppActivity at that category's page.
 */
package com.obmelio.chaoge.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obmelio.chaoge.AppTest;
import com.obmelio.chaoge.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTest {

    @Test
    public void keywordListsSixCategoriesAndOpensTheTappedOne() throws Exception {
        login("tok");
        SearchActivity search = launch(SearchActivity.class, null);
        // Two spaces count as no keyword, so blank input is rejected as well as empty input.
        search.etKey.setText("  ");
        click(search.tvBaseRight);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("GetSearchResult"));

        search.etKey.setText("康复");
        click(search.tvBaseRight);
        final RecyclerView list = search.recyclerView;
        // Rows arrive only after the API answers; waiting for six laid-out children makes sure
        // each view holder below exists.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 6);
        String[] expected = {"居家照护1", "医护上门1", "旅居出行0", "母婴服务0", "老年公寓1", "网上商城1"};
        for (int i = 0; i < 6; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(expected[i], ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString()
                    + ((TextView) row.itemView.findViewById(R.id.tv_count)).getText());
        }
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent web = nextStarted();
        assertEquals(WebAppActivity.class.getName(), web.getComponent().getClassName());
        // The keyword is placed in the url as typed, with no encoding.
        assertEquals("#/medicare?key=康复", web.getStringExtra("url"));
    }
}
