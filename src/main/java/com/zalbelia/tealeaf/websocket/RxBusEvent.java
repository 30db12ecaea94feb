/*
 * Groups the payload types carried on RxBus, one nested class per event. Most are plain holders
 * filled by their constructor. The two socket events store raw JSON and decode it only when a
 * subscriber calls their produce method, so decoding cost and failures land on the subscriber's
 * thread. Empty classes carry no data and act as signals by their type alone.
 */
package com.zalbelia.tealeaf.websocket;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.websocket.bean.SocketTeaInfo;
import com.zalbelia.tealeaf.websocket.bean.SocketUserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RxBusEvent {

    public static class CollectRefresh {

    }

    /**
     * Holds the buyOne and sellOne strings unchanged; no parsing happens here.
     */
    public static class RefreshBuySellOne {
        private String buyOne;
        private String sellOne;

        public RefreshBuySellOne(String buyOne,String sellOne){
            this.buyOne=buyOne;
            this.sellOne=sellOne;
        }

        public String getBuyOne() {
            return buyOne;
        }

        public String getSellOne() {
            return sellOne;
        }
    }

    public static class RefreshPurchaseTotalMoney {
    }

    public static class RefreshPhoto {

    }

    /**
     * Recharge and withdraw selections use separate classes, so a subscriber typed for one never
     * receives the other.
     */
    public static class ChooseBankRecharge {
        AddBankCardListResponse.BankCardInfo bankcard;

        public ChooseBankRecharge(AddBankCardListResponse.BankCardInfo bank) {
            bankcard = bank;
        }

        public AddBankCardListResponse.BankCardInfo getBankcard() {
            return bankcard;
        }
    }

    public static class ChooseBankWithdraw {
        AddBankCardListResponse.BankCardInfo bankcard;

        public ChooseBankWithdraw(AddBankCardListResponse.BankCardInfo bank) {
            bankcard = bank;
        }

        public AddBankCardListResponse.BankCardInfo getBankcard() {
            return bankcard;
        }
    }

    /**
     * Holds a bank choice as three strings; the superNo argument is stored as superBankNo.
     */
    public static class ChooseBank {
        String bankName;
        String superBankNo;
        String image;

        public String getImage() {
            return image;
        }

        public ChooseBank(String bankName, String superNo, String image) {
            this.bankName = bankName;
            superBankNo = superNo;
            this.image = image;
        }

        public String getBankName() {
            return bankName;
        }

        public String getSuperBankNo() {
            return superBankNo;
        }
    }


    public static class RefreshBankFragment {

    }

    /**
     * page is mutable, so a subscriber can change the value that later readers of the same
     * instance see.
     */
    public static class ToMainFragment {
        int page;

        public ToMainFragment(int page) {
            super();
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

    }

    /**
     * JsonManager builds this with the raw tea-list message; the no-arg form leaves json null.
     */
    public static class RefreshTeaList {

        String json;

        public RefreshTeaList(String jsonString) {
            json = jsonString;
        }

        public RefreshTeaList() {

        }

        /**
         * A JSON array yields one SocketTeaInfo per element, each re-serialized and mapped by
         * Gson. Any JSONException, such as one from a single-object message, falls back to mapping
         * the whole string as one item, so an object message gives a one-element list.
         */
        public List<SocketTeaInfo> produceToTeaList() {
            List<SocketTeaInfo> an = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson = new Gson();
                    JSONObject jos = jsonArray.getJSONObject(i);
                    an.add(gson.fromJson(jos.toString(), SocketTeaInfo.class));
                }
            } catch (JSONException e) {
                Gson gson = new Gson();
                an.add(gson.fromJson(json, SocketTeaInfo.class));
                e.printStackTrace();
            }
            return an;
        }
    }

    /**
     * Carries the message to show when a fresh login is required; JsonManager sends the same text
     * for both login states.
     */
    public static class ReLogin {
        String reason;

        public ReLogin(String reason) {
            this.reason = reason;
        }

        public String produceReLogin() {
            return reason;
        }
    }

    public static class RefreshUserMoney {
        String json;

        public RefreshUserMoney(String jsonString) {
            json = jsonString;
        }

        /**
         * Decodes the user message and overwrites useable with balance minus frozenBalance plus
         * giverBalance, computed with BigDecimal. For example, 100.50, 20.25 and 5 give "85.25".
         * The null checks cover an empty parse result or a message without data.
         */
        public SocketUserInfo produceToUserInfo() {
            Gson gson = new Gson();
            SocketUserInfo userInfo  = gson.fromJson(json, SocketUserInfo.class);
            //计算可用金额
            if(userInfo!=null) {
                if(userInfo.getData()!=null) {
                    userInfo.getData().setUseable(
                            new BigDecimal(userInfo.getData().getBalance()).subtract(
                                    new BigDecimal(userInfo.getData().getFrozenBalance()))
                                    .add(new BigDecimal(userInfo.getData().getGiverBalance())).toString());
                }
            }
            return userInfo;
        }
    }

    /**
     * Identifies a picked item by id, index and goodId strings; all three can be set after
     * construction.
     */
    public static class PickData {
        String id;
        String index;
        String goodId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public PickData(String id, String index, String goodId) {
            super();
            this.id = id;
            this.index = index;
            this.goodId = goodId;
        }

    }
}
