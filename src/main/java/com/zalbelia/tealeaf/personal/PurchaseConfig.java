/*
 * Tracks which purchase-qualification orders are selected, keyed by order id, together with a
 * running total price and a selected count. Callers register ids as unchecked with initMap, then
 * change them through put, remove or checkAll, which adjust totalMoney and amount as entries
 * change. checkAll looks up each order's price in the supplied list and posts a bus event so
 * listeners can refresh the shown total. getAllIds turns the checked ids into one comma-joined
 * string.
 */
package com.zalbelia.tealeaf.personal;

import com.zalbelia.tealeaf.network.response.PurchaseQualificationListResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PurchaseConfig {

    /**
     * Maps order id to its checked flag; ids added by initMap start as false, so the map can hold
     * unchecked orders as well as selected ones.
     */
    private Map<String, Boolean> checkMaps = new HashMap<>();


    private double totalMoney;
    private long amount;

    public long getAmount() {
        return amount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }


    public Map<String, Boolean> getCheckMaps() {
        return checkMaps;
    }

    /**
     * Stores the flag and adds totalPrice and amount to the running sums whatever the flag is, so
     * callers pass the deltas they want applied.
     */
    public void put(String id, Boolean isChecked, double totalPrice, long amount) {
        checkMaps.put(id, isChecked);
        this.totalMoney += totalPrice;
        this.amount += amount;
    }


    public Boolean get(String id) {
        // Ids that are absent read as false rather than null.
        return checkMaps.get(id) == null ? false : checkMaps.get(id);
    }

    public Boolean remove(String id, double totalPrice) {
        if (checkMaps.isEmpty()) return false;
        // The sums change only if the id was present and checked; removing an unchecked or unknown
        // id returns false and leaves them alone, while a successful removal lowers the count by
        // exactly one.
        if (Boolean.TRUE.equals(checkMaps.remove(id))) {
            totalMoney -= totalPrice;
            amount--;
            return true;
        }
        return false;

    }

    public void clear() {
        if (!checkMaps.isEmpty()) {
            checkMaps.clear();
        }


    }


    public boolean isAllChecked() {
        // An empty map returns false, not true.
        if (!checkMaps.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : checkMaps.entrySet()) {
                if (!entry.getValue()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void checkAll(boolean isCheck, List<PurchaseQualificationListResponse.PurchaseQualification> purchaseQualificationList) {
        if (!checkMaps.isEmpty()) {
            for (String ID : checkMaps.keySet()) {
                // Only entries whose flag actually changes move the sums: checking adds the
                // order's price and one to the count, unchecking subtracts both, so calling
                // checkAll(true) twice does not count anything twice.
                if (checkMaps.get(ID) != isCheck) {

                    totalMoney += isCheck ? getMoney(purchaseQualificationList, ID) : -getMoney(purchaseQualificationList, ID);
                    amount += isCheck ? 1 : -1;
                }
                checkMaps.put(ID, isCheck);

            }
            // Posted once after the loop, and only when the map had entries.
            RxBus.get().post("tag_refresh_purchase_total_money", new RxBusEvent.RefreshPurchaseTotalMoney());
        }

    }

    private double getMoney(List<PurchaseQualificationListResponse.PurchaseQualification> list, String id) {
        for (PurchaseQualificationListResponse.PurchaseQualification purchaseQualification : list) {
            // Matches by order id; when no order in the list has that id it returns 0, so the
            // total is left unchanged for that entry.
            if (purchaseQualification.getOrderId().equals(id)) {
                return StringUtils.toDouble(purchaseQualification.getTotalPrice());
            }
        }
        return 0;
    }


    public void initMap(String id) {
        if (!checkMaps.containsKey(id)) {
            checkMaps.put(id, false);
        }
    }

    public String getAllIds() {
        StringBuilder stringBuilder = new StringBuilder();
        Set<String> ids = checkMaps.keySet();
        for (String id : ids) {
            // Only checked ids are kept and the trailing comma is trimmed below, e.g. checked ids
            // a and b give "a,b" in the map's iteration order, and no checked ids give an empty
            // string.
            if (checkMaps.get(id)) {
                stringBuilder.append(id);
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() >= 1) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        return stringBuilder.toString();
    }


}
