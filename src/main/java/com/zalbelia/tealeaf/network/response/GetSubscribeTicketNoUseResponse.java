/*
 * Carries four integer ticket counts in a BaseResponse data bean; each counter is a plain int, so
 * one never set reads as zero.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetSubscribeTicketNoUseResponse extends BaseResponse {

    private UnUseTicket data;

    public UnUseTicket getData() {
        return data;
    }

    public void setData(UnUseTicket data) {
        this.data = data;
    }

    public static class UnUseTicket {
        private int lottery;
        private int nonactivated;
        private int invalid;
        private int activate;

        /**
         * Accessors carry an X suffix that the fields lack, for example getLotteryX reads lottery;
         * stored values are returned as they are.
         */
        public int getLotteryX() {
            return lottery;
        }

        public void setLotteryX(int lotteryX) {
            this.lottery = lotteryX;
        }

        public int getNonactivatedX() {
            return nonactivated;
        }

        public void setNonactivatedX(int nonactivatedX) {
            this.nonactivated = nonactivatedX;
        }

        public int getInvalidX() {
            return invalid;
        }

        public void setInvalidX(int invalidX) {
            this.invalid = invalidX;
        }

        public int getActivateX() {
            return activate;
        }

        public void setActivateX(int activateX) {
            this.activate = activateX;
        }
    }
}
