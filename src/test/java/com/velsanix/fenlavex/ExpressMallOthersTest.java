/*
 * Robolectric tests that drive the express screens, the shopping-mall host and a group of
 * display-only screens through their views, and check the demo data each one shows. Each test
 * starts its first screen with the inherited host helper. It follows a flow by clicking views and
 * passing the starting screen and the expected class to next. Before reading list rows it waits
 * with waitFor until enough rows are laid out. The private helpers read a screen's title, find a
 * live fragment by type, and build long input strings.
 */
package com.velsanix.fenlavex;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velsanix.fenlavex.activity.main.home.MyLiveRecordActivity;
import com.velsanix.fenlavex.activity.main.home.MyOrderActivity;
import com.velsanix.fenlavex.activity.main.home.RechargeCenterActivity;
import com.velsanix.fenlavex.activity.main.publish.PublicDemandIntroduceActivity;
import com.velsanix.fenlavex.activity.main.seekhelp.SeekHelpInfoActivity;
import com.velsanix.fenlavex.express.AddCommonLineActivity;
import com.velsanix.fenlavex.express.CollectExpressActivity;
import com.velsanix.fenlavex.express.CommitOrderActivity;
import com.velsanix.fenlavex.express.EvaluateActivity;
import com.velsanix.fenlavex.express.ExpressAddCardActivity;
import com.velsanix.fenlavex.express.ExpressCommonLineActivity;
import com.velsanix.fenlavex.express.ExpressFindDetailActivity;
import com.velsanix.fenlavex.express.ExpressFinishOrderActivity;
import com.velsanix.fenlavex.express.ExpressMainActivity;
import com.velsanix.fenlavex.express.ExpressOrderDetailActivity;
import com.velsanix.fenlavex.express.ExpressPersonalDataActivity;
import com.velsanix.fenlavex.express.ExpressRealNameActivity;
import com.velsanix.fenlavex.express.ExpressSetUpActivity;
import com.velsanix.fenlavex.express.MyExpressActivity;
import com.velsanix.fenlavex.express.PaymentMethodActivity;
import com.velsanix.fenlavex.express.PaymentOrderActivity;
import com.velsanix.fenlavex.express.PersonalCenterActivity;
import com.velsanix.fenlavex.express.RealNameSucessActivity;
import com.velsanix.fenlavex.express.SendExpressActivity;
import com.velsanix.fenlavex.shoppingmall.ShoppingMallCartFragment;
import com.velsanix.fenlavex.shoppingmall.ShoppingMallHomeFragment;
import com.velsanix.fenlavex.shoppingmall.ShoppingMallMainActivity;
import com.velsanix.fenlavex.shoppingmall.ShoppingMallMessageFragment;
import com.velsanix.fenlavex.shoppingmall.ShoppingMallReleaseFragment;
import com.velsanix.fenlavex.shoppingmall.ShoppingMallResonalCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The express module, the mall and screens that only show: demo data as the
 * code holds it. No home tile has the id of ExpressMainActivity's case (6) and nothing starts the
 * mall, so the host starts them.
 */
public class ExpressMallOthersTest extends AppTestCase {

    // ---------------------------------------------------------------- express

    @Test
    public void expressHomeListsTheDemoParcelsAndTheFindList() {
        ExpressMainActivity home = host(ExpressMainActivity.class);
        RecyclerView list = home.findViewById(R.id.recycle_view);
        // rowText reads by row index, so the test waits until three row views exist before reading
        // any of them.
        waitFor(() -> rows(list) == 3);
        assertEquals("艾多多", rowText(list, 0, R.id.name));
        assertEquals("正在寻找收件人", rowText(list, 1, R.id.express_state_tv));

        // The find entry opens a second list with its own recycle_view. Row 2 is the third of its
        // three demo entries.
        click(home, R.id.find_ll);
        ExpressFindDetailActivity find = next(home, ExpressFindDetailActivity.class);
        RecyclerView found = find.findViewById(R.id.recycle_view);
        waitFor(() -> rows(found) == 3);
        assertEquals("福建厦门", rowText(found, 2, R.id.from_adress));
    }

    @Test
    public void sendingAParcelLeadsThroughTheOrderToPayment() {
        // Goes from send to commit to payment. Each step checks only that the expected screen was
        // reached; the last step also checks its title.
        ExpressMainActivity home = host(ExpressMainActivity.class);
        click(home, R.id.send_express);
        SendExpressActivity send = next(home, SendExpressActivity.class);
        assertEquals(send.getString(R.string.send_express), title(send));
        click(send, R.id.submit_btn);
        CommitOrderActivity commit = next(send, CommitOrderActivity.class);
        click(commit, R.id.payment);
        PaymentOrderActivity pay = next(commit, PaymentOrderActivity.class);
        assertEquals(pay.getString(R.string.payment_order), title(pay));
    }

    @Test
    public void collectingAParcelLeadsToTheOrder() {
        ExpressMainActivity home = host(ExpressMainActivity.class);
        click(home, R.id.collect_express);
        CollectExpressActivity collect = next(home, CollectExpressActivity.class);
        click(collect, R.id.submit_btn);
        CommitOrderActivity commit = next(collect, CommitOrderActivity.class);
        assertEquals(commit.getString(R.string.commit_order), title(commit));
    }

    @Test
    public void personalCentreOpensEachOfItsScreens() {
        // One walk through every entry of the personal centre. Each click goes back to centre, so
        // centre must still accept clicks after each child screen has opened.
        ExpressMainActivity home = host(ExpressMainActivity.class);
        click(home, R.id.express_personal_center);
        PersonalCenterActivity centre = next(home, PersonalCenterActivity.class);

        click(centre, R.id.personal_data_ll);
        assertEquals(centre.getString(R.string.personal_data), title(next(centre, ExpressPersonalDataActivity.class)));

        click(centre, R.id.finish_order_ll);
        ExpressFinishOrderActivity orders = next(centre, ExpressFinishOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list) == 2);
        assertEquals("完成收件", rowText(list, 1, R.id.order_type));
        // A click on the whole row opens the order detail, while the comment button inside the
        // same row opens the evaluation. Both screens are started from orders.
        row(list, 0).performClick();
        next(orders, ExpressOrderDetailActivity.class);
        row(list, 0).findViewById(R.id.comment).performClick();
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        ((EditText) evaluate.findViewById(R.id.edit)).setText("准时送达");
        // The counter follows the text: the four characters just set give "4".
        assertEquals("4", text(evaluate, R.id.words_num_tv));

        click(centre, R.id.common_line_ll);
        ExpressCommonLineActivity lines = next(centre, ExpressCommonLineActivity.class);
        RecyclerView lineList = lines.findViewById(R.id.recycle_view);
        waitFor(() -> rows(lineList) == 3);
        assertEquals("不常用", rowText(lineList, 1, R.id.address_state));
        click(lines, R.id.add_common_line_btn);
        assertEquals(lines.getString(R.string.add_common_line), title(next(lines, AddCommonLineActivity.class)));

        click(centre, R.id.real_name_authentication_ll);
        ExpressRealNameActivity realName = next(centre, ExpressRealNameActivity.class);
        // Submitting the real-name form leads to the success screen, whose cancel button only
        // finishes that screen.
        click(realName, R.id.submit_btn);
        RealNameSucessActivity success = next(realName, RealNameSucessActivity.class);
        click(success, R.id.cancel);
        assertTrue(success.isFinishing());

        click(centre, R.id.my_send_express_ll);
        RecyclerView mine = next(centre, MyExpressActivity.class).findViewById(R.id.recycle_view);
        waitFor(() -> rows(mine) == 3);
        assertEquals("已完成", rowText(mine, 0, R.id.express_state_tv));

        click(centre, R.id.payment_method_ll);
        PaymentMethodActivity payment = next(centre, PaymentMethodActivity.class);
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // confirms the WeChat entry is really displayed.
        assertTrue(payment.findViewById(R.id.payment_weixin_ll).isShown());

        click(centre, R.id.set_up_ll);
        assertEquals(centre.getString(R.string.set_up), title(next(centre, ExpressSetUpActivity.class)));
    }

    /** Past 200 characters the evaluation is cut back to 200, with a notice. */
    @Test
    public void anEvaluationPastItsLimitIsCutBack() {
        // Hosted directly so that the limit can be tested without going through the order list.
        EvaluateActivity evaluate = host(EvaluateActivity.class);
        EditText edit = evaluate.findViewById(R.id.edit);
        // 201 characters is one past the limit. The field keeps 200, the counter shows 200 and a
        // toast appears.
        edit.setText(repeat('好', 201));
        assertEquals(200, edit.getText().length());
        assertEquals("200", text(evaluate, R.id.words_num_tv));
        assertEquals("超出字数限制", ShadowToast.getTextOfLatestToast());
    }

    /** The delete button behind a swiped common line removes that line only. */
    @Test
    public void aDeletedCommonLineLeavesTheList() {
        ExpressCommonLineActivity lines = host(ExpressCommonLineActivity.class);
        RecyclerView list = lines.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list) == 3);
        // performClick calls the delete button's listener directly, so the row does not have to be
        // swiped open first.
        row(list, 1).findViewById(R.id.btnDelete).performClick();
        // Waits for both the adapter count and the laid-out rows, because the adapter can shrink
        // before the RecyclerView lays out again.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && rows(list) == 2);
        // Of the three lines, the first and the third stay; the third moves up to row 1.
        assertEquals("深圳市南山科兴科技园", rowText(list, 0, R.id.from));
        assertEquals("深圳罗湖中建大厦", rowText(list, 1, R.id.from));
    }

    // ---------------------------------------------------------------- mall

    @Test
    public void mallShowsItsHomeAndSwitchesTabs() {
        ShoppingMallMainActivity mall = host(ShoppingMallMainActivity.class);
        // The mall opens on its home fragment. The same instance is checked again at the end of
        // the test.
        Fragment home = fragment(mall, ShoppingMallHomeFragment.class);
        assertTrue(home.isVisible());
        // Three indicator dots in the banner's dot row.
        assertEquals(3, ((LinearLayout) mall.findViewById(R.id.llyt_dots)).getChildCount());
        TabLayout tabs = mall.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("珠宝首饰", tabs.getTabAt(1).getText().toString());
        RecyclerView goods = mall.findViewById(R.id.recycle_view);
        // The goods list shows five demo rows; row 2 is the third.
        waitFor(() -> rows(goods) == 5);
        assertEquals("最好看的连衣裙", rowText(goods, 2, R.id.title));

        click(mall, R.id.cart_ll);
        assertTrue(fragment(mall, ShoppingMallCartFragment.class).isVisible());
        // Switching to the cart hides the home fragment, so isVisible turns false even though the
        // fragment still exists.
        assertFalse(home.isVisible());
        assertTrue(mall.findViewById(R.id.cart_ll).isSelected());
        // The two lists run in parallel: ids[i] must bring up placeholders.get(i), so both have to
        // keep the same order.
        int[] ids = {R.id.release_ll, R.id.find_ll, R.id.resonal_center_ll};
        List<Class<? extends Fragment>> placeholders = Arrays.asList(ShoppingMallReleaseFragment.class,
                ShoppingMallMessageFragment.class, ShoppingMallResonalCenterFragment.class);
        for (int i = 0; i < ids.length; i++) {
            click(mall, ids[i]);
            assertTrue(fragment(mall, placeholders.get(i)).isVisible());
        }
        click(mall, R.id.home_ll);
        // The original home instance is visible again, which shows that the mall shows and hides
        // fragments rather than recreating them.
        assertTrue(home.isVisible());
    }

    // ---------------------------------------------------------------- plain screens

    /** Screens that only show what their layout holds. */
    @Test
    public void plainScreensShow() {
        // Several unrelated screens share this test. Each is hosted on its own and checked only
        // for what its layout holds.
        PublicDemandIntroduceActivity guide = host(PublicDemandIntroduceActivity.class);
        assertEquals(guide.getString(R.string.introduce), title(guide));
        // Counts adapter items rather than laid-out rows, so no waitFor is needed here.
        assertEquals(5, ((RecyclerView) guide.findViewById(R.id.recycle_view)).getAdapter().getItemCount());

        RechargeCenterActivity recharge = host(RechargeCenterActivity.class);
        assertEquals("充值中心", title(recharge));
        assertTrue(recharge.findViewById(R.id.chongzhi_500).isShown());

        assertEquals("我的订单", title(host(MyOrderActivity.class)));
        ExpressAddCardActivity card = host(ExpressAddCardActivity.class);
        assertEquals(card.getString(R.string.add_card), title(card));
        // These two screens are checked by searching the whole decor view for a text, since no id
        // is used.
        assertNotNull(find(host(MyLiveRecordActivity.class).getWindow().getDecorView(), "暂无生活记录"));
        assertNotNull(find(host(SeekHelpInfoActivity.class).getWindow().getDecorView(), "求助信息"));
    }

    // ---------------------------------------------------------------- helpers

    private static String title(Activity activity) {
        // Idles the main looper so that any posted work that sets the title runs first. The title
        // is read from the view with id fab.
        ShadowLooper.idleMainLooper();
        return text(activity, R.id.fab);
    }

    /**
     * Returns the first attached fragment that is an instance of type. Throwing AssertionError
     * makes the test fail with the missing class name.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Builds n copies of c, for example 'a' and 3 give "aaa". An n of 0 gives an empty string.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}
