/*
 * Stand-in server (see StubServer): a user account, shared by every area of the server.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class User {
    public int id;
    public String mobile;
    /** Lowercase hex MD5 of the password, as the app sends it. */
    public String pwd;
    public String userName;
    public String shareCode;
    public String cardNumber;
    /** The recommender's code given at registration. */
    public String regCode;
    /** The point balance; change it with changePoint so that the point account records it. */
    public double point;
    /** Real name check (updateVipUser): ifRealname "Y" once checked, else "N". */
    public String realName;
    public String idCar;
    public String ifRealname = "N";
    public String headPic;
    public String email;
    public String isPush = "Y";
    /** Member card: startState "00" not activated, "01" activated; grade and its end date. */
    public String startState = "00";
    public String vipGrade;
    public String vipGradeMc;
    public String vipTypeMc;
    public String expireTime;
    /** The address book (BgShopAddressList); isDefault "Y" on at most one. */
    public List<Address> addresses = new ArrayList<>();
    /** The point account's entries, newest first, in the app's IntegralBean shape. */
    public List<Map<String, Object>> pointLog = new ArrayList<>();

    /** One address of the address book, in the app's AddAddress shape. */
    public static class Address {
        public int id;
        public String receiverName;
        public String receiverMobile;
        public String province;
        public String city;
        public String area;
        public String receiverAddress;
        public String isDefault;
    }

    /**
     * Changes the point balance by delta and records it in the point account. kind/kindMc name
     * the cause (e.g. "03"/"商城消费"); the entry's type is income "01" or expense "02".
     */
    public synchronized void changePoint(double delta, String kind, String kindMc) {
        point += delta;
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", pointLog.size() + 1);
        entry.put("changeType", delta >= 0 ? "01" : "02");
        entry.put("changeTypeMc", delta >= 0 ? "收入" : "支出");
        entry.put("changeMoney", Math.abs(delta));
        entry.put("accountBalence", point);
        entry.put("changeKind", kind);
        entry.put("changeKindMc", kindMc);
        entry.put("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        pointLog.add(0, entry);
    }

    /** The default address, or null. */
    public Address defaultAddress() {
        for (Address address : addresses) {
            if ("Y".equals(address.isDefault)) {
                return address;
            }
        }
        return null;
    }
}
