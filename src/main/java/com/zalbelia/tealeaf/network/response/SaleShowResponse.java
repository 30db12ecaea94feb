/*
 * Carries a list of items, each with ids, an item code, a name, an introduction, a cover, a
 * background, a unit, a double price, total and circulation strings, a bookingDate string and a
 * long remainingTime. Items are Comparable on remainingTime alone, so Collections.sort on
 * getData() orders them by that number and no other field affects the order.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class SaleShowResponse extends BaseResponse {

    private List<SaleShowList> data;

    public List<SaleShowList> getData() {
        return data;
    }

    public static class SaleShowList implements Comparable<SaleShowList> {
        private String id;
        private String goodsId;
        private String productNo;
        private String itemCode;
        private String name;
        private String introduce;
        private String cover;
        private String background;
        private String unit;
        private double price;
        private String total;
        private String goodsCirculate;
        private String bookingDate;
        /**
         * remainingTime is a long, so it reads 0 when absent and then sorts as if its value were
         * zero.
         */
        private long remainingTime;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCover() {
            return cover;
        }

        public String getBackground() {
            return background;
        }

        public String getUnit() {
            return unit;
        }

        public double getPrice() {
            return price;
        }

        public String getTotal() {
            return total;
        }

        public String getGoodsCirculate() {
            return goodsCirculate;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        /**
         * 按剩余时间升序，负数（还未开始）在前
         */
        @Override
        public int compareTo(SaleShowList another) {
            // A three-way comparison that gives the same result as Long.compare: 30 against 120
            // gives -1, 120 against 30 gives 1, and equal values give 0. Comparing rather than
            // subtracting avoids overflow, because Long.MIN_VALUE minus 1 wraps to a large
            // positive number, and it also avoids casting a long difference to int.
            return remainingTime < another.remainingTime ? -1 : (remainingTime == another.remainingTime ? 0 : 1);
        }
    }
}
