/*
 * Drives the home, search, category, channel, health, detail, media and collection screens under
 * Robolectric against the goods seeded in StubServer, and asserts what each screen shows and which
 * activity each tap starts. Each test builds its activities itself and taps through click(), which
 * idles the main looper afterwards. Where a server answer fills in a view, the test then waits
 * with waitFor until the expected text appears. started() removes one started intent from the
 * application's shadow and checks its class, so taps and started() calls must pair up one for one.
 * Lookups walk only visible views, in layout order, so the expected lists depend on how much the
 * tall screen lets each list lay out. The tests after the divider check the search filters,
 * paging, favourites and log-in rules directly.
 */
package com.example.admin.ccb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.activity.CommodityDetailsActivity;
import com.example.admin.ccb.activity.GoodsTypeActivity;
import com.example.admin.ccb.activity.HealthyActivity;
import com.example.admin.ccb.activity.HealthySupply;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.MyCollectionActivity;
import com.example.admin.ccb.activity.NewsActivity;
import com.example.admin.ccb.activity.RegisterHealthyActivity;
import com.example.admin.ccb.activity.SearchActivity;
import com.example.admin.ccb.activity.SearchResultActivity;
import com.example.admin.ccb.activity.WebViewActivity;
import com.example.admin.ccb.fragment.NewMediaFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Goods;
import stubserver.StubServer;
import stubserver.User;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home and goods jobs against the stand-in server's seed catalogue, then
 * the rules they rest on. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GoodsJobsTest extends TestSupport {

    /**
     * View id of the name text on each goods card; texts(view, NAME) reads a list's goods names in
     * row order and skips every other text on the card.
     */
    private static final int NAME = R.id.home_good_name;

    /**
     * Checks the first home page of ten goods and the three banner pages, and the four goods of
     * the second tab. Then it taps a row, a channel button, news, the cart and scan, and checks
     * each started intent in that order.
     */
    @Test
    public void homeShowsBannerAndGoodsListsAndLeadsOn() throws Exception {
        MainActivity main = main();
        View home = main.findViewById(R.id.frag_home_list);
        // The list is filled only after the server answers, so the test waits for its first goods
        // before reading it.
        waitFor(home, "日本电子血压计");
        assertEquals(asList("日本电子血压计", "多功能按摩椅", "乳清蛋白粉 900g", "宁夏枸杞 500g", "澳洲复合维生素", "菊花养生茶",
                "家用足浴盆", "德国红外体温计", "新西兰蛋白粉", "枸杞养生茶"), texts(home, NAME));
        // The banner's first child is its ViewPager, and the adapter count of 3 is the number of
        // banner pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.hBanner)).getChildAt(0)).getAdapter().getCount());
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(1).select();
        // Selecting the second tab reloads the list. Waiting for a goods that the first page lacks
        // makes sure the old rows are gone before the list is read.
        waitFor(home, "定制保健品礼盒");
        assertEquals(asList("菊花养生茶", "宁夏枸杞 500g", "多功能按摩椅", "定制保健品礼盒"), texts(home, NAME));
        click(row(home, "宁夏枸杞 500g"));
        // The detail screen gets the goods id as the int extra "data"; the goji row carries id 2.
        assertEquals(2, started(CommodityDetailsActivity.class).getIntExtra("data", 0));
        click(main.findViewById(R.id.home_quanqiucaigou));
        Intent channel = started(HealthySupply.class);
        // The global purchase button opens HealthySupply with its title and the channel code "04"
        // as string extras.
        assertEquals(asList("全球采购", "04"), asList(channel.getStringExtra("title"), channel.getStringExtra("type")));
        click(main.findViewById(R.id.frag_home_mail));
        started(NewsActivity.class);
        click(main.findViewById(R.id.frag_home_shop));
        // No user logs in during this test, so the cart button starts LoginActivity instead of the
        // cart.
        started(LoginActivity.class);
        click(main.findViewById(R.id.frag_home_scan));
        Intent scan = started(CaptureActivity.class);
        // The scan result comes back through the activity result with result_type 1, and the home
        // screen shows the scanned string as a toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "CCB-8080"));
        assertEquals("CCB-8080", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A typed term submitted with Enter, and a tapped hot term, both open SearchResultActivity.
     * Both are kept in the history in the order first searched, and the delete button empties it.
     */
    @Test
    public void searchKeepsHistoryOffersHotTermsAndOpensResults() throws Exception {
        click(main().findViewById(R.id.search_content));
        // The history here updates only across a pause and resume, so the started intent is built
        // into a controller that can drive those steps.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                started(SearchActivity.class)).setup();
        SearchActivity search = controller.get();
        View history = search.findViewById(R.id.search_history_flowlayout);
        assertTrue(texts(search.findViewById(R.id.search_hot_flowlayout)).containsAll(asList("血压计", "蛋白粉", "枸杞")));
        type(search, R.id.search_content, "枸杞");
        enter(search);
        Intent results = started(SearchResultActivity.class);
        // From the plain search screen a keyword search passes an empty fenlei and type "-1"; the
        // first rule test shows this pair searching every channel.
        assertEquals(asList("枸杞", "", "-1"), asList(results.getStringExtra("name"), results.getStringExtra("fenlei"),
                results.getStringExtra("type")));
        controller.pause().resume();
        assertEquals(asList("枸杞"), texts(history));
        click(find(search.findViewById(R.id.search_hot_flowlayout), "蛋白粉"));
        assertEquals("蛋白粉", started(SearchResultActivity.class).getStringExtra("name"));
        controller.pause().resume();
        // The second term is appended after the first rather than put before it.
        assertEquals(asList("枸杞", "蛋白粉"), texts(history));
        click(search.findViewById(R.id.search_delect));
        assertEquals(0, texts(history).size());
    }

    /**
     * Checks that a new term typed on the results screen replaces the list, and that a refresh
     * then repeats the newest term, not the one the screen opened with.
     */
    @Test
    public void searchResultsSearchAgainAndKeepTheNewSearchOnRefresh() throws Exception {
        // Favouriting needs a logged-in user.
        logInNew();
        SearchActivity.create(screen(), "");
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.search_content, "枸杞");
        enter(search);
        SearchResultActivity results = next(SearchResultActivity.class);
        View list = results.findViewById(R.id.search_result_list);
        waitFor(list, "枸杞养生茶");
        assertEquals(asList("宁夏枸杞 500g", "枸杞养生茶"), texts(list, NAME));
        type(results, R.id.search_content, "蛋白粉");
        enter(results);
        waitFor(list, "新西兰蛋白粉");
        assertEquals(asList("乳清蛋白粉 900g", "新西兰蛋白粉"), texts(list, NAME));
        // Pull-to-refresh has to reuse the term searched last; if it fell back to the opening
        // term, the goji goods would come back.
        pullToRefresh((SwipeRefreshLayout) results.findViewById(R.id.search_result_refresh));
        settle();
        assertEquals(asList("乳清蛋白粉 900g", "新西兰蛋白粉"), texts(list, NAME));
        favourite(list, "新西兰蛋白粉");
        click(row(list, "乳清蛋白粉 900g"));
        assertEquals(1, started(CommodityDetailsActivity.class).getIntExtra("data", 0));
        type(results, R.id.search_content, "枸杞"); // searched before: kept once in the history
        enter(results);
        // The history has entries from both screens, and goji, which was searched twice, appears
        // once.
        SearchActivity.create(screen(), "");
        assertEquals(asList("枸杞", "蛋白粉"), texts(next(SearchActivity.class).findViewById(R.id.search_history_flowlayout)));
    }

    /**
     * Walks from a channel's category screen through the left and right lists to a category's
     * results, and checks that a keyword search from that screen also enters the shared history.
     */
    @Test
    public void categoriesLeadToTheGoodsOfACategoryInTheChannel() throws Exception {
        click(main().findViewById(R.id.home_kuaijingjiankang));
        click(next(HealthySupply.class).findViewById(R.id.healthy_supply_type));
        GoodsTypeActivity types = next(GoodsTypeActivity.class);
        View right = types.findViewById(R.id.fmRight);
        waitFor(right, "枸杞");
        assertEquals(asList("营养保健", "健康器械"), texts(types.findViewById(R.id.rvLeft)));
        // The right column lists each heading followed by its categories: 营养补充 with 蛋白粉 and 维生素,
        // then 滋补养生 with 养生茶 and 枸杞.
        assertEquals(asList("营养补充", "蛋白粉", "维生素", "滋补养生", "养生茶", "枸杞"), texts(right));
        // The same term is searched twice so that the history check below proves it is stored only
        // once.
        for (int twice = 0; twice < 2; twice++) {
            type(types, R.id.search_content, "按摩");
            enter(types);
            started(SearchResultActivity.class);
        }
        SearchActivity.create(screen(), "");
        assertEquals(asList("按摩"), texts(next(SearchActivity.class).findViewById(R.id.search_history_flowlayout)));
        click(find(types.findViewById(R.id.rvLeft), "健康器械"));
        waitFor(right, "足浴盆");
        assertEquals(asList("家用检测", "血压计", "体温计", "按摩理疗", "按摩椅", "足浴盆"), texts(right));
        // The category photo sits in the same cell as its label, so the label's parent is used to
        // reach it; tapping it opens the results for that category.
        click(((View) find(right, "血压计").getParent()).findViewById(R.id.iv_photo));
        View list = next(SearchResultActivity.class).findViewById(R.id.search_result_list);
        waitFor(list, "日本电子血压计");
        assertEquals(asList("日本电子血压计"), texts(list, NAME));
    }

    /**
     * The group-buy channel shows its own goods, passes its code on to search and categories, and
     * opens a detail that shows the group-buy panel.
     */
    @Test
    public void channelListsItsGoodsAndLeadsToDetailSearchAndCategories() throws Exception {
        click(main().findViewById(R.id.home_tuangoumiaosha));
        HealthySupply channel = next(HealthySupply.class);
        View list = channel.findViewById(R.id.healthy_supply_recyclerview);
        waitFor(list, "枸杞养生茶");
        assertEquals("团购秒杀", text(channel, R.id.tvTitle));
        assertEquals(asList("多功能按摩椅", "枸杞养生茶"), texts(list, NAME));
        click(channel.findViewById(R.id.healthy_supply_serch));
        // Both the search screen and the category screen get "05" as the type extra, which keeps
        // them inside this channel.
        assertEquals("05", started(SearchActivity.class).getStringExtra("type"));
        click(channel.findViewById(R.id.healthy_supply_type));
        assertEquals("05", started(GoodsTypeActivity.class).getStringExtra("type"));
        click(row(list, "多功能按摩椅"));
        View detail = next(CommodityDetailsActivity.class).findViewById(R.id.frag_commodity_details_tuangou);
        waitFor(detail, "结束时间:2030-12-31 23:59:59");
        // The panel shows the end time, the stock limit with the count sold, and the group size
        // with the count joined, for the seeded group-buy goods.
        assertEquals(asList("结束时间:2030-12-31 23:59:59", "限100件/当前已售36件", "限50名/已参团18名"), texts(detail));
    }

    /**
     * Checks that a new user's health record and matching products show, that a product row opens
     * its detail, and that a resume leaves the same three products without duplicates.
     */
    @Test
    public void healthShowsTheRecordAndHealthProductsAgainOnReturn() throws Exception {
        logInNew();
        MainActivity main = main();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.frag_mine_healthy));
        // Built through a controller so that the test can pause and resume the screen below.
        ActivityController<HealthyActivity> controller = Robolectric.buildActivity(HealthyActivity.class,
                started(HealthyActivity.class)).setup();
        HealthyActivity healthy = controller.get();
        View list = healthy.findViewById(R.id.recyclerView);
        waitFor(list, "多功能按摩椅");
        // A fresh user's record shows zero height and zero blood pressure, and 无 as the medical
        // history.
        assertTrue(texts(list).containsAll(asList("身高", "0.0cm", "血压（高压）", "0.0mmHG", "病史", "无")));
        assertEquals(asList("日本电子血压计", "德国红外体温计", "多功能按摩椅"), texts(list, NAME));
        click(row(list, "德国红外体温计"));
        assertEquals(7, started(CommodityDetailsActivity.class).getIntExtra("data", 0));
        controller.pause().resume();
        settle();
        // The list compares equal after a resume, so a reload must replace the rows rather than
        // append to them.
        assertEquals(asList("日本电子血压计", "德国红外体温计", "多功能按摩椅"), texts(list, NAME));
        click(find(healthy.findViewById(R.id.header), "编辑"));
        started(RegisterHealthyActivity.class);
    }

    /**
     * Opens the gift box detail and checks its prices, tags and specification. It then checks that
     * scrolling makes the title bar opaque and that the cart dot appears after adding to the cart.
     */
    @Test
    public void detailShowsTheGoodsAndAddsItToTheCart() throws Exception {
        logInNew();
        MainActivity main = main();
        View home = main.findViewById(R.id.frag_home_list);
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(1).select();
        waitFor(home, "定制保健品礼盒");
        click(row(home, "定制保健品礼盒"));
        final CommodityDetailsActivity detail = next(CommodityDetailsActivity.class);
        waitFor(detail.findViewById(R.id.frag_commodity_details_scroll), "定制保健品礼盒");
        assertEquals(asList("￥299.0+100积分", "￥399.0", "π：29.9", "1/2"), asList(text(detail, R.id.frag_commodity_details_vipprice),
                text(detail, R.id.frag_commodity_details_realprice), text(detail, R.id.frag_commodity_details_pai),
                text(detail, R.id.frag_commodity_details_pagernum)));
        assertEquals(asList("个性定制", "营养保健"), texts(detail.findViewById(R.id.frag_commodity_details_type)));
        assertEquals(asList("内含", "维生素+蛋白粉+养生茶"), texts(detail.findViewById(R.id.frag_commodity_details_spec)));
        // onScrollChanged is protected on View, so reflection calls it on the scroll view to make
        // the screen react as it would to a scroll of 200 px.
        Method scrolled = View.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(detail.findViewById(R.id.frag_commodity_details_scroll), 0, 200, 0, 0); // scrolled down 200 px
        // At a 200 px offset the title bar's color background must be fully opaque.
        assertEquals(255, ((ColorDrawable) detail.findViewById(R.id.commodity_details_title).getBackground()).getAlpha());
        WebView description = detail.findViewById(R.id.frag_commodity_details_web);
        // The description HTML is passed through loadDataWithBaseURL, and the shadow keeps the
        // last call for the test to read.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("按需搭配，刻字定制。"));
        click(detail.findViewById(R.id.frag_commodity_details_car));
        // After an add to the cart, the cart icon switches to the image with the red dot.
        waitFor("the cart dot", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return res(((ImageView) detail.findViewById(R.id.commodity_details_shopping)).getDrawable()) == R.mipmap.gouwuche_hongdian;
            }
        });
        // The evaluation is added on the server after the detail opened, yet it still appears
        // because the evaluation URL is fetched afresh below. Four of five stars render as ★★★★☆.
        Goods.addEvaluation(11, "王五", 4, "包装很精美", Collections.<String>emptyList());
        String evaluations = shadowOf((WebView) detail.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        assertTrue(get(evaluations).contains("<b>王五</b> ★★★★☆<p>包装很精美</p>"));
        // A newly built home screen also shows the dot, so the cart state comes from the server
        // and not from the detail screen.
        final ImageView cart = main().findViewById(R.id.frag_home_shop);
        waitFor("the home's cart dot", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return res(cart.getDrawable()) == R.mipmap.gouwuche_hongdian;
            }
        });
    }

    /**
     * Checks the video and live lists of the media tab, and that tapping a live opens a web page
     * that names it.
     */
    @Test
    public void mediaTabListsVideosAndLivesAndOpensOne() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.main_tab_media));
        List<Fragment> pages = null;
        // The media tab's fragment holds the video and live pages as child fragments, the videos
        // first and the lives second.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewMediaFragment) {
                pages = tab.getChildFragmentManager().getFragments();
            }
        }
        View videos = pages.get(0).getView();
        View lives = pages.get(1).getView();
        waitFor(lives, "按摩椅体验直播");
        waitFor(videos, "枸杞的五种吃法");
        assertEquals(asList("三分钟学会测血压", "蛋白粉怎么吃", "枸杞的五种吃法"), texts(videos, R.id.media_video_title));
        assertEquals(asList("养生茶直播间", "按摩椅体验直播"), texts(lives, R.id.media_video_title));
        TabLayout tabs = main.findViewById(R.id.frag_newmedia_tab);
        assertEquals("直播", tabs.getTabAt(1).getText().toString());
        // The live tab is selected before its row is tapped, so that the row is the one the user
        // sees.
        tabs.getTabAt(1).select();
        click(row(lives, "养生茶直播间"));
        WebViewActivity web = next(WebViewActivity.class);
        // The web screen loads a URL; fetching it with OkHttp shows that the page names the chosen
        // live.
        assertTrue(get(shadowOf((WebView) web.findViewById(R.id.html_web_view)).getLastLoadedUrl()).contains("养生茶直播间"));
    }

    /**
     * A favourite set on the home list shows in My collection, and tapping it there opens the
     * detail of id 6.
     */
    @Test
    public void myCollectionListsTheFavouritesAndOpensOne() throws Exception {
        logInNew();
        MainActivity main = main();
        View home = main.findViewById(R.id.frag_home_list);
        waitFor(home, "家用足浴盆");
        favourite(home, "家用足浴盆");
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.frag_mine_collection));
        View list = next(MyCollectionActivity.class).findViewById(R.id.recyclerView);
        waitFor(list, "家用足浴盆");
        assertEquals(asList("家用足浴盆"), texts(list, NAME));
        click(row(list, "家用足浴盆"));
        assertEquals(6, started(CommodityDetailsActivity.class).getIntExtra("data", 0));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void keywordSearchesAChannelOrAllAndCategorySearchesItsCategoryInTheChannel() throws Exception {
        // fenlei "" with a keyword searches every channel, and "05" limits it to that channel. An
        // empty keyword with a type lists that category within the channel; category 122 has goods
        // in "01" but none in "05".
        assertEquals(asList("宁夏枸杞 500g", "枸杞养生茶"), results("", "枸杞", "-1"));
        assertEquals(asList("枸杞养生茶"), results("05", "枸杞", "-1"));
        assertEquals(asList("宁夏枸杞 500g"), results("01", "", "122"));
        assertEquals(asList("乳清蛋白粉 900g"), results("01", "", "111"));
        assertEquals(asList(), results("05", "", "122"));
    }

    /**
     * On a normal-height screen the list loads pages as it is scrolled: ten goods, then two more
     * to a total of twelve. One more scroll shows the end footer and loads nothing.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homePagingStopsAtTheTotal() throws Exception {
        SwipeMenuRecyclerView home = main().findViewById(R.id.frag_home_list);
        waitFor(home, "日本电子血压计");
        // The adapter's data list is taken once and read again after each load, so the later pages
        // must be appended to this same list.
        List<?> goods = ((BaseQuickAdapter<?, ?>) home.getOriginAdapter()).getData();
        assertEquals(10, goods.size());
        scrollToEnd(home);
        waitFor(home, "定制按摩靠垫");
        assertEquals(12, goods.size());
        scrollToEnd(home);
        waitFor(home, "No more data");
        // settle() gives a late extra load time to land before the count is checked again.
        settle();
        assertEquals(12, goods.size());
    }

    /**
     * Turns a favourite on and off from a detail, and checks that the heart and My collection
     * agree with it each time.
     */
    @Test
    public void aFavouriteShowsOnTheDetailAndInMyCollectionUntilRemoved() throws Exception {
        logInNew();
        TextView heart = detail(3);
        // Index 1 of getCompoundDrawables() is the top drawable, the heart image above the text.
        assertEquals(R.mipmap.collection_false, res(heart.getCompoundDrawables()[1]));
        click(heart);
        waitForTop(heart, R.mipmap.collection_true);
        assertEquals(asList("澳洲复合维生素"), myCollection());
        // A newly built detail for the same goods shows the favourite, so the state is read back
        // from the server.
        assertEquals(R.mipmap.collection_true, res(detail(3).getCompoundDrawables()[1]));
        click(heart);
        waitForTop(heart, R.mipmap.collection_false);
        assertEquals(asList(), myCollection());
    }

    /**
     * Without a login, the favourite on the home list and the favourite, cart and buy buttons on
     * the detail each start LoginActivity. My collection also ends at LoginActivity.
     */
    @Test
    public void goodsActionsWithoutATokenAskToLogIn() throws Exception {
        View home = main().findViewById(R.id.frag_home_list);
        waitFor(home, "日本电子血压计");
        click(row(home, "日本电子血压计").findViewById(R.id.home_good_collection));
        // The start of the log-in screen does not follow the tap right away, so the test waits
        // until any started activity is queued.
        waitFor("the log in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        started(LoginActivity.class);
        // The home card's heart stays off after the refused favourite.
        assertEquals(R.mipmap.collection_false, res(((ImageView) row(home, "日本电子血压计")
                .findViewById(R.id.home_good_collection)).getDrawable()));
        TextView heart = detail(4);
        // The three detail buttons are siblings of the heart, so they are found through its
        // parent; each tap must start exactly one LoginActivity.
        for (int id : new int[]{R.id.frag_commodity_details_collection, R.id.frag_commodity_details_car,
                R.id.frag_commodity_details_buy}) {
            click(((View) heart.getParent()).findViewById(id));
            started(LoginActivity.class);
        }
        MyCollectionActivity.create(screen());
        next(MyCollectionActivity.class);
        settle();
        started(LoginActivity.class);
    }

    // ---- helpers ----

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A screen to start others from. */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Registers a new user on the server and logs it in through LoginActivity. */
    private static void logInNew() throws Exception {
        User user = new User();
        // Tries the mobiles 13700820001, 13700820002 and so on until one is free on the server, so
        // repeated calls in one run never reuse a user.
        for (int i = 1; user.mobile == null || StubServer.userByMobile(user.mobile) != null; i++) {
            user.mobile = String.format("1370082%04d", i);
        }
        user.pwd = "e99a18c428cb38d5f260853678922e03";
        StubServer.addUser(user);
        logIn(user.mobile, "abc123");
    }

    /** The goods detail of the id, loaded; gives its favourite button. */
    private static TextView detail(int id) throws Exception {
        // Each call builds a new detail screen for the id, which then loads the goods state
        // afresh.
        CommodityDetailsActivity detail = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("data", id)).setup().get();
        final TextView name = detail.findViewById(R.id.frag_commodity_details_name);
        // The name fills in only after the server answers; until then the heart does not yet
        // reflect the favourite.
        waitFor("the goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.length() > 0;
            }
        });
        return detail.findViewById(R.id.frag_commodity_details_collection);
    }

    /** The names My collection shows. */
    private static List<String> myCollection() throws Exception {
        // Each call opens a new collection screen, so the list reflects the server's favourites at
        // that moment.
        MyCollectionActivity.create(screen());
        View list = next(MyCollectionActivity.class).findViewById(R.id.recyclerView);
        settle();
        return texts(list, NAME);
    }

    /** The names of the goods SearchResultActivity shows for its extras. */
    private static List<String> results(String fenlei, String name, String type) throws Exception {
        SearchResultActivity.create(screen(), fenlei, name, type);
        View list = next(SearchResultActivity.class).findViewById(R.id.search_result_list);
        // The footer appears only after the last page has loaded, so the returned names are the
        // complete result.
        waitFor(list, "No more data");
        return texts(list, NAME);
    }

    /** Taps the favourite icon of the list's goods card and waits until it shows the favourite. */
    private static void favourite(final View list, final String name) throws Exception {
        click(row(list, name).findViewById(R.id.home_good_collection));
        // The icon changes only after the server answers, so the test waits instead of checking
        // right away.
        waitFor("the favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return res(((ImageView) row(list, name).findViewById(R.id.home_good_collection)).getDrawable())
                        == R.mipmap.collection_true;
            }
        });
    }

    private static void waitForTop(final TextView view, final int drawable) throws Exception {
        waitFor("the drawable", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return res(view.getCompoundDrawables()[1]) == drawable;
            }
        });
    }

    /**
     * Waits until some visible view under the view shows exactly the text.
     */
    private static void waitFor(final View view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }

    /** The intent of the activity the app started last, which must be of the type. */
    private static Intent started(Class<?> type) {
        // Removes the intent it returns, so each call uses up one started activity. If nothing was
        // started, the intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of the shown views with the id under the view, in layout order. */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        for (View one : views(view)) {
            if (one.getId() == id) {
                // Assumes that every view with the id is a TextView.
                out.add(((TextView) one).getText().toString());
            }
        }
        return out;
    }

    /** The shown TextView with the text. */
    private static TextView find(View view, String text) {
        // Returns the first match in a depth-first walk, so when two views show the same text, the
        // one earlier in the layout wins.
        for (View one : views(view)) {
            if (one instanceof TextView && ((TextView) one).getText().toString().equals(text)) {
                return (TextView) one;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        View view = find(list, text);
        // Climbs from the text to the view whose parent is the RecyclerView, which is the whole
        // row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        // A view that is invisible or gone drops out together with all its children.
        if (view.getVisibility() == View.VISIBLE) {
            out.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Flings the list to its end, as a user does. */
    private static void scrollToEnd(RecyclerView list) {
        // Smooth-scrolls to the last position. Two seconds of main-looper time let the scroll
        // finish and the load-more trigger fire.
        list.smoothScrollToPosition(list.getLayoutManager().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the view; idles so that ButterKnife takes the next tap too. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void enter(Activity activity) {
        // Sends a single Enter key-up to the search box; the tests use it as the submit of a
        // search.
        activity.findViewById(R.id.search_content).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Pulls the list down, as a user does to refresh it. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter.
        // Calling onRefresh directly starts the refresh without the pull gesture or its animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static int res(Drawable drawable) {
        // Gives the resource id that Robolectric recorded for the drawable, which lets tests
        // compare images by resource.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String get(String url) throws Exception {
        // A blocking GET that reads the whole body as a string.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
