/*
 * Starts BalancePaymentActivity and RefundsActivity directly with Robolectric and checks the title
 * each puts in base_title. For the balance screen it also checks the empty state: an adapter
 * holding only its footer, and a total of zero.
 */
package cn.lanvovio.www.four.view.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.lanvovio.www.R;

/** The two screens nothing opens, started as their code allows (they read no extras). */
@RunWith(RobolectricTestRunner.class)
public class BalanceAndRefundsTest {

    @Test
    public void balanceShowsItsEmptyListAndTotalAndRefundsItsForm() {
        BalancePaymentActivity balance = Robolectric.setupActivity(BalancePaymentActivity.class);
        assertEquals("付余款", title(balance));
        RecyclerView list = balance.findViewById(R.id.recyclerView);
        // No rows, only the footer with the total.
        assertEquals(1, list.getAdapter().getItemCount());
        // The total is the sum of no rows, so it shows zero with the currency sign and no
        // decimals.
        assertEquals("¥0", ((TextView) balance.findViewById(R.id.balance_all_price)).getText().toString());

        assertEquals("申请退款", title(Robolectric.setupActivity(RefundsActivity.class)));
    }

    /**
     * Both screens share the base_title view, so one helper reads either title.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.base_title)).getText().toString();
    }
}
