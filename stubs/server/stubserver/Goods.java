/*
 * Stand-in server (see StubServer), goods area: the catalogue (categories in three levels, goods of
 * the six marketing types with pictures, specs and description), home banners and lists, search,
 * media, health products, favourites, the shopping cart and the goods comments page.
 * Seed key "Goods": banners, categories, goods, the home's hot and recommended lists (goods ids),
 * healthProducts (goods ids) and media; a picture is named by its file in stubs/server/goods.
 * The orders area reads the catalogue and the cart, and adds evaluations, through the public
 * static methods.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Goods implements StubServer.Area {

    private static final String ROOT = System.getProperty("ccb.server", "http://localhost:18080");
    private static final String GOODS = "/bingo/api/goods/";
    private static final String CART = "/bingo/api/verify/bgShoppingCar/";
    private static final String COLLECT = "/bingo/api/verify/goodsCollect/";
    /** Names of the marketing types "01" to "06". */
    private static final String[] TYPES = {"健康直供", "优选跨境", "公司直供", "全球采购", "团购秒杀", "个性定制"};
    private static final Map<String, String> MEDIA_TYPES = map("01", "视频", "02", "直播");

    /** A goods item, in the keys the app's goods beans read. */
    public static class Item {
        public int id;
        public String goodsName;
        public String smallPic;
        /** Picture addresses, smallPic first. */
        public List<String> pics;
        public double vipPrice;
        public double retailPrice;
        public double netValue;
        public int usePoint;
        public String marketingType;
        public String marketingTypeMc;
        public int goodsCategoryId;
        public String goodsCategoryName;
        public String topCategoryName;
        public String origin;
        /** In grams. */
        public int weight;
        public int minGoodsNum = 1;
        public int maxGoodsNum = 99;
        /** Group buying (marketingType "05"). */
        public double groupPrice;
        public String groupEndTime;
        public int groupMaxNum;
        public int groupSoldNum;
        public int groupNumber;
        public int groupTuxedoNum;
        /** Spec name to content. */
        public Map<String, String> specs;
        /** The description, HTML. */
        public String goodsRemark;
    }

    /** A row of a user's cart. */
    public static class CartRow {
        public int id;
        public int goodsManageId;
        public int goodsNum;
    }

    private static class Category {
        int id;
        String goodsCategoryName;
        String goodsCategoryCode;
        String pic;
        List<Category> children;
    }

    private static final Map<Integer, Item> items = new LinkedHashMap<>();
    private static final List<Category> categories = new ArrayList<>();
    private static final List<JsonObject> banners = new ArrayList<>();
    private static final List<JsonObject> media = new ArrayList<>();
    private static List<Integer> hot;
    private static List<Integer> recommended;
    private static List<Integer> healthProducts;
    private static final Map<User, List<Integer>> favourites = new HashMap<>();
    private static final Map<User, List<CartRow>> carts = new HashMap<>();
    private static final Map<Integer, List<String>> evaluations = new HashMap<>();
    private static int lastCartRowId;

    @Override
    public void register(JsonObject seed) {
        servePictures();
        Map<Integer, String[]> leafNames = new HashMap<>();
        for (JsonElement element : seed.getAsJsonArray("categories")) {
            Category top = StubServer.GSON.fromJson(element, Category.class);
            top.pic = pic(top.pic);
            for (Category two : top.children) {
                for (Category three : two.children) {
                    three.pic = pic(three.pic);
                    leafNames.put(three.id, new String[]{three.goodsCategoryName, top.goodsCategoryName});
                }
            }
            categories.add(top);
        }
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            Item item = StubServer.GSON.fromJson(element, Item.class);
            for (int i = 0; i < item.pics.size(); i++) {
                item.pics.set(i, pic(item.pics.get(i)));
            }
            item.smallPic = item.pics.get(0);
            item.marketingTypeMc = TYPES[Integer.parseInt(item.marketingType) - 1];
            item.goodsCategoryName = leafNames.get(item.goodsCategoryId)[0];
            item.topCategoryName = leafNames.get(item.goodsCategoryId)[1];
            items.put(item.id, item);
        }
        for (JsonElement element : seed.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            banner.addProperty("bannerPic", pic(banner.remove("pic").getAsString()));
            banners.add(banner);
        }
        for (JsonElement element : seed.getAsJsonArray("media")) {
            JsonObject one = element.getAsJsonObject();
            one.addProperty("mediaPic", pic(one.remove("pic").getAsString()));
            one.addProperty("videoLink", ROOT + "/h5/media.html?id=" + one.get("id").getAsInt());
            media.add(one);
        }
        hot = ids(seed, "hot");
        recommended = ids(seed, "recommended");
        healthProducts = ids(seed, "healthProducts");
        registerCatalogue();
        registerCart();
        registerFavourites();
    }

    private static void registerCatalogue() {
        StubServer.route("/bingo/api/banner/queryBannerList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return banners;
            }
        });
        // The home asks for its hot list with marketingType "02", for its recommended list with "01".
        StubServer.route(GOODS + "findBgIndexGoodsList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page(call, rows("02".equals(call.param("marketingType")) ? hot : recommended, call.user()));
            }
        });
        StubServer.route(GOODS + "findBgGoodsManageList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String type = call.param("marketingType");
                String name = call.param("searchName");
                String category = call.param("goodsCategoryId");
                List<Integer> found = new ArrayList<>();
                for (Item item : items.values()) {
                    if ((empty(type) || type.equals(item.marketingType))
                            && (empty(name) || item.goodsName.contains(name.trim()))
                            && (empty(category) || category.equals(String.valueOf(item.goodsCategoryId)))) {
                        found.add(item.id);
                    }
                }
                return page(call, rows(found, call.user()));
            }
        });
        StubServer.route(GOODS + "queryGoodsCategoryList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<Map<String, Object>> tops = new ArrayList<>();
                for (Category top : categories) {
                    tops.add(map("id", top.id, "goodsCategoryName", top.goodsCategoryName,
                            "goodsCategoryCode", top.goodsCategoryCode, "oneBanner", top.pic));
                }
                return tops;
            }
        });
        StubServer.route(GOODS + "queryGoodsCategoryListById.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                int id = number(call, "id");
                for (Category top : categories) {
                    if (top.id == id) {
                        List<Map<String, Object>> twos = new ArrayList<>();
                        for (Category two : top.children) {
                            List<Map<String, Object>> threes = new ArrayList<>();
                            for (Category three : two.children) {
                                threes.add(map("id", three.id, "goodsCategoryName", three.goodsCategoryName,
                                        "picAppFlie", three.pic));
                            }
                            twos.add(map("goodsCategoryName", two.goodsCategoryName, "threeCategoryList", threes));
                        }
                        return map("oneBanner", top.pic, "twoCategoryList", twos);
                    }
                }
                throw new StubServer.Fail("400010", "分类不存在");
            }
        });
        StubServer.route(GOODS + "queryGoodsdet.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Item item = item(call, "id");
                JsonObject detail = row(item, call.user());
                JsonArray pictures = new JsonArray();
                for (int i = 0; i < item.pics.size(); i++) {
                    pictures.add(StubServer.GSON.toJsonTree(map("id", i + 1, "bgGoodsPic", item.pics.get(i))));
                }
                detail.add("goodsBannerList", pictures);
                List<Map<String, Object>> specs = new ArrayList<>();
                for (Map.Entry<String, String> spec : item.specs.entrySet()) {
                    specs.add(map("specName", spec.getKey(), "specContent", spec.getValue()));
                }
                detail.add("bgGoodsSpecList", StubServer.GSON.toJsonTree(specs));
                return detail;
            }
        });
        StubServer.route(GOODS + "bgMediaManageList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String type = call.param("mediaType");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject one : media) {
                    if (empty(type) || type.equals(one.get("mediaType").getAsString())) {
                        found.add(one);
                    }
                }
                return page(call, found);
            }
        });
        StubServer.route("/h5/media.html", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                for (JsonObject one : media) {
                    if (one.get("id").getAsString().equals(call.param("id"))) {
                        return html(one.get("mediaTitle").getAsString(), "<img src=\"" + one.get("mediaPic").getAsString()
                                + "\" width=\"100%\"><p>" + MEDIA_TYPES.get(one.get("mediaType").getAsString()) + "</p>");
                    }
                }
                throw new StubServer.Fail("400010", "内容不存在");
            }
        });
        StubServer.route("/h5/goodsComment.html", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Item item = item(call, "goodsManageId");
                List<String> list = evaluations.get(item.id);
                StringBuilder body = new StringBuilder();
                for (String one : list == null ? new ArrayList<String>() : list) {
                    body.append(one);
                }
                return html(item.goodsName + " 的评价", body.length() == 0 ? "<p>暂无评价</p>" : "<ul>" + body + "</ul>");
            }
        });
        StubServer.route("/bingo/api/healthProducts/healthProductsManageList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Map<String, Object> answer = page(call, rows(healthProducts, call.user()));
                answer.put("indexList", answer.remove("list"));
                answer.putAll(map("stature", 0, "weight", 0, "bloodPressure", 0, "diya", 0, "medicalHistory", ""));
                JsonObject record = call.user() == null ? null : Accounts.healthRecord(call.user());
                if (record != null) {
                    for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                        answer.put(field.getKey(), field.getValue());
                    }
                }
                return answer;
            }
        });
    }

    private static void registerCart() {
        StubServer.route(CART + "shoppingCarCount.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                int count = 0;
                for (CartRow row : cart(call.user())) {
                    count += row.goodsNum;
                }
                return count;
            }
        });
        StubServer.route(CART + "findBgShoppingCarList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<JsonObject> list = new ArrayList<>();
                for (CartRow row : cart(call.user())) {
                    JsonObject one = row(items.get(row.goodsManageId), call.user());
                    one.addProperty("id", row.id);
                    one.addProperty("goodsManageId", row.goodsManageId);
                    one.addProperty("goodsNum", row.goodsNum);
                    list.add(one);
                }
                return page(call, list);
            }
        });
        StubServer.route(CART + "addBgShoppingCar.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Item item = item(call, "goodsManageId");
                for (CartRow row : cart(call.user())) {
                    if (row.goodsManageId == item.id) {
                        row.goodsNum = count(item, row.goodsNum + 1);
                        return null;
                    }
                }
                CartRow row = new CartRow();
                row.id = ++lastCartRowId;
                row.goodsManageId = item.id;
                row.goodsNum = item.minGoodsNum;
                cart(call.user()).add(row);
                return null;
            }
        });
        // The cart screen sends the row's new quantity, more or less.
        StubServer.route(CART + "reduceBgShoppingCarGoodNum.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                CartRow row = cartRow(call);
                row.goodsNum = count(items.get(row.goodsManageId), number(call, "goodsNum"));
                return null;
            }
        });
        StubServer.route(CART + "deleteBgShoppingCar.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                cart(call.user()).remove(cartRow(call));
                return null;
            }
        });
    }

    private static void registerFavourites() {
        StubServer.route(COLLECT + "savetBgGoodsCollec.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Integer id = item(call, "goodsManageId").id;
                favourites(call.user()).remove(id);
                favourites(call.user()).add(0, id);
                return null;
            }
        });
        StubServer.route(COLLECT + "deleteBgGoodsCollect.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                favourites(call.user()).remove(Integer.valueOf(item(call, "goodsManageId").id));
                return null;
            }
        });
        StubServer.route(COLLECT + "bgGoodsCollectList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page(call, rows(favourites(call.user()), call.user()));
            }
        });
    }

    // ---- for the other areas ----

    /** The goods item of the id, or null. */
    public static Item goods(int id) {
        return items.get(id);
    }

    /** The user's cart, oldest row first; the list itself, so removing from it removes rows. */
    public static List<CartRow> cart(User user) {
        List<CartRow> cart = carts.get(user);
        if (cart == null) {
            cart = new ArrayList<>();
            carts.put(user, cart);
        }
        return cart;
    }

    /** Removes the goods' rows from the user's cart (e.g. once ordered). */
    public static void removeFromCart(User user, int goodsManageId) {
        for (Iterator<CartRow> rows = cart(user).iterator(); rows.hasNext(); ) {
            if (rows.next().goodsManageId == goodsManageId) {
                rows.remove();
            }
        }
    }

    /** Adds an evaluation (rating 1 to 5, picture addresses) to the goods' comments page. */
    public static void addEvaluation(int goodsManageId, String userName, int rating, String content, List<String> pictures) {
        StringBuilder one = new StringBuilder("<li><b>" + escape(userName) + "</b> ");
        for (int i = 1; i <= 5; i++) {
            one.append(i <= rating ? "★" : "☆");
        }
        one.append("<p>").append(escape(content)).append("</p>");
        for (String picture : pictures) {
            one.append("<img src=\"").append(escape(picture)).append("\" width=\"80\">");
        }
        if (!evaluations.containsKey(goodsManageId)) {
            evaluations.put(goodsManageId, new ArrayList<String>());
        }
        evaluations.get(goodsManageId).add(one.append("</li>").toString());
    }

    // ---- helpers ----

    /** Goods rows as the list beans read them, with iSCollec "Y" for the user's favourites. */
    private static List<JsonObject> rows(List<Integer> ids, User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ids) {
            rows.add(row(items.get(id), user));
        }
        return rows;
    }

    private static JsonObject row(Item item, User user) {
        JsonObject row = StubServer.GSON.toJsonTree(item).getAsJsonObject();
        row.addProperty("iSCollec", user != null && favourites(user).contains(item.id) ? "Y" : "N");
        return row;
    }

    /** The page pageNo (from 1) of pageSize rows, with the list's total. */
    private static Map<String, Object> page(StubServer.Call call, List<?> all) {
        int pageNo = call.param("pageNo") == null ? 1 : number(call, "pageNo");
        int pageSize = call.param("pageSize") == null ? 10 : number(call, "pageSize");
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
        List<Object> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        return map("pageNo", pageNo, "pageSize", pageSize, "total", all.size(), "list", list);
    }

    private static List<Integer> favourites(User user) {
        if (!favourites.containsKey(user)) {
            favourites.put(user, new ArrayList<Integer>());
        }
        return favourites.get(user);
    }

    private static Item item(StubServer.Call call, String name) {
        Item item = items.get(number(call, name));
        if (item == null) {
            throw new StubServer.Fail("400010", "商品不存在");
        }
        return item;
    }

    private static CartRow cartRow(StubServer.Call call) {
        int id = number(call, "id");
        for (CartRow row : cart(call.user())) {
            if (row.id == id) {
                return row;
            }
        }
        throw new StubServer.Fail("400010", "购物车中没有该商品");
    }

    /** The quantity, when the goods allows it. */
    private static int count(Item item, int goodsNum) {
        if (goodsNum > item.maxGoodsNum) {
            throw new StubServer.Fail("400011", "已达库存上限");
        }
        if (goodsNum < item.minGoodsNum) {
            throw new StubServer.Fail("400011", "不能少于" + item.minGoodsNum + "件");
        }
        return goodsNum;
    }

    private static int number(StubServer.Call call, String name) {
        try {
            return Integer.parseInt(call.need(name, "缺少参数" + name).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("400001", "参数有误" + name);
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static List<Integer> ids(JsonObject seed, String key) {
        return StubServer.GSON.fromJson(seed.get(key), new TypeToken<List<Integer>>() {
        }.getType());
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... keysAndValues) {
        Map<String, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }

    private static StubServer.Page html(String title, String body) {
        return new StubServer.Page("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String pic(String name) {
        return ROOT + "/upload/goods/" + name + ".png";
    }

    /** The pictures of stubs/server/goods, served at /upload/goods/NAME.png. */
    private static void servePictures() {
        try {
            for (File png : new File("stubs/server/goods").listFiles()) {
                StubServer.serveFile("/upload/goods/" + png.getName(), "image/png", Files.readAllBytes(png.toPath()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
