/*
 * Shows a read-only details screen for one product, whose GetProductDetailInfo arrives as a
 * Serializable Intent extra. initView reads that object and passes it to initData, which fills
 * each bound TextView in turn. Most fields show the raw value plus the product unit, or "--" when
 * the value is null, empty or "0". Prices and derived figures are printed with two decimals.
 * setPriceRate runs last and writes the final percentage into mTxtbaifen.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class DetailsDataActivity extends BaseActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.txtcurrent_price)
    TextView mTxtcurrent_price;
    @Bind(R.id.txtbaifen)
    TextView mTxtbaifen;
    @Bind(R.id.txtcurr_sum)
    TextView mTxtcurr_sum;
    @Bind(R.id.txtUser)
    TextView mTxtUser;
    @Bind(R.id.txtfozze)
    TextView mTxtfozze;
    @Bind(R.id.txttop)
    TextView mTxttop;
    @Bind(R.id.txtlow)
    TextView mTxtlow;
    @Bind(R.id.txtall_trade)
    TextView mTxtall_trade;
    @Bind(R.id.txtall_money)
    TextView mTxtall_money;
    @Bind(R.id.txtwait_trade)
    TextView mTxtwait_trade;
    @Bind(R.id.txtliangbi)
    TextView mTxtliangbi;
    @Bind(R.id.txtchange_handle)
    TextView mTxtchange_handle;
    @Bind(R.id.txttopstop)
    TextView mTxttopstop;
    @Bind(R.id.txtfall_staying)
    TextView mTxtfall_staying;
    @Bind(R.id.txtall)
    TextView mTxtall;
    @Bind(R.id.txtcirculate)
    TextView mTxtcirculate;
    @Bind(R.id.txtmarket_value)
    TextView mTxtmarket_value;

    @Override
    protected void initView() {
        // The extra key "get_product_detail_info" is the same one TipActivity uses; the launcher
        // must supply it, since initData dereferences the object at once.
        GetProductDetailResponse.GetProductDetailInfo getProductDetailInfo = (GetProductDetailResponse.GetProductDetailInfo) getIntent().getSerializableExtra("get_product_detail_info");
        initData(getProductDetailInfo);
    }

    private void initData(GetProductDetailResponse.GetProductDetailInfo productDetaisInfo) {
        mToolbar.setSubtitle(productDetaisInfo.getProductNo() + " " + productDetaisInfo.getProductName());
        // The current price shows the constant price when it is neither empty nor "0", and
        // otherwise falls back to the closing price.
        if (!TextUtils.isEmpty(productDetaisInfo.getConstantPrice()) && !productDetaisInfo.getConstantPrice().equals("") && !productDetaisInfo.getConstantPrice().equals("0")) {
            mTxtcurrent_price.setText(setShowStyle(productDetaisInfo.getConstantPrice(), productDetaisInfo.getUnit()));
        } else {
            mTxtcurrent_price.setText(setShowStyle(productDetaisInfo.getColsingPrice(), productDetaisInfo.getUnit()));
        }
        // haschanged is the constant price and baseline the closing price; both are parsed once
        // here and reused for the price limits and the market value below.
        double haschanged = StringUtils.toDouble(productDetaisInfo.getConstantPrice());
        double baseline = StringUtils.toDouble(productDetaisInfo.getColsingPrice());
        if((haschanged - baseline) / baseline!=0) {
            // Whatever is written here is overwritten by setPriceRate, which always sets
            // mTxtbaifen at the end of initData.
            mTxtbaifen.setText(String.format("%.2f%%", (haschanged - baseline) / baseline));
        }
        // The quantity fields share one rule: null, empty or "0" shows "--"; anything else shows
        // the raw string with the unit appended and no space, so 500 and box give "500box".
        if (!TextUtils.isEmpty(productDetaisInfo.getAmount()) && !productDetaisInfo.getAmount().equals("") && !productDetaisInfo.getAmount().equals("0")) {
            mTxtcurr_sum.setText(productDetaisInfo.getAmount() + productDetaisInfo.getUnit());
        } else {
            mTxtcurr_sum.setText("--");
        }
        if (productDetaisInfo.getUsable() != null && !productDetaisInfo.getUsable().equals("") && !productDetaisInfo.getUsable().equals("0")) {
            mTxtUser.setText(productDetaisInfo.getUsable() + productDetaisInfo.getUnit());
        } else {
            mTxtUser.setText("--");
        }
        if (productDetaisInfo.getFrozen() != null && !productDetaisInfo.getFrozen().equals("") && !productDetaisInfo.getFrozen().equals("0")) {
            mTxtfozze.setText(productDetaisInfo.getFrozen() + productDetaisInfo.getUnit());
        } else {
            mTxtfozze.setText("--");
        }
        if (productDetaisInfo.getHighPrice() != null && !productDetaisInfo.getHighPrice().equals("") && !productDetaisInfo.getHighPrice().equals("0")) {
            // Prices are parsed and reformatted to two decimals in the default locale, then 元/ and
            // the unit are appended; a high price of 12.5 shows "12.50元/" plus the unit.
            mTxttop.setText(String.format("%.2f", StringUtils.toDouble(productDetaisInfo.getHighPrice())) + "元/" + productDetaisInfo.getUnit());
        } else {
            mTxttop.setText("--");
        }
        if (productDetaisInfo.getLowPrice() != null && !productDetaisInfo.getLowPrice().equals("") && !productDetaisInfo.getLowPrice().equals("0")) {
            mTxtlow.setText(String.format("%.2f", StringUtils.toDouble(productDetaisInfo.getLowPrice())) + "元/" + productDetaisInfo.getUnit());
        }else {
            mTxtlow.setText("--");
        }
        if (productDetaisInfo.getVolume() != null && !productDetaisInfo.getVolume().equals("") && !productDetaisInfo.getVolume().equals("0")) {
            mTxtall_trade.setText(productDetaisInfo.getVolume() + productDetaisInfo.getUnit());
        } else {
            mTxtall_trade.setText("--");
        }
        if (productDetaisInfo.getTurnover() != null && !productDetaisInfo.getTurnover().equals("") && !productDetaisInfo.getTurnover().equals("0")) {
            mTxtall_money.setText(String.format("%.2f", StringUtils.toDouble(productDetaisInfo.getTurnover())) + "元");
        } else {
            mTxtall_money.setText("--");
        }
        // This field always shows "--"; nothing in the detail info is read for it.
        mTxtwait_trade.setText("--");
        if (productDetaisInfo.getVolumeRatio() != null && !productDetaisInfo.getVolumeRatio().equals("") && !productDetaisInfo.getVolumeRatio().equals("0")) {
            mTxtliangbi.setText(productDetaisInfo.getVolumeRatio());
        } else {
            mTxtliangbi.setText("--");
        }
        // Unlike the fields above, only null or empty gives "--" here; a turnover rate of "0"
        // shows "0%".
        if (!TextUtils.isEmpty(productDetaisInfo.getTurnoverRate())) {
            mTxtchange_handle.setText(productDetaisInfo.getTurnoverRate() + "%");
        }else {
            mTxtchange_handle.setText("--");
        }
        // Upper and lower price limits: 112% and 88% of the closing price
        if((baseline*1.12)==0){
            mTxttopstop.setText("--");
        }else {
            // A closing price of 10 gives an upper limit of "11.20元/" plus the unit, and a lower
            // limit of "8.80元/" plus the unit; only a zero baseline yields "--".
            mTxttopstop.setText(String.format("%.2f",(baseline * 1.12))+"元/" + productDetaisInfo.getUnit());
        }
        if((baseline*0.88)==0){
            mTxtfall_staying.setText("--");
        }else {
            mTxtfall_staying.setText(String.format("%.2f",(baseline * 0.88))+"元/" + productDetaisInfo.getUnit());
        }
        if (productDetaisInfo.getShowVoorraad() != null && !productDetaisInfo.getShowVoorraad().equals("") && !productDetaisInfo.getShowVoorraad().equals("0")) {
            mTxtall.setText(productDetaisInfo.getShowVoorraad() + productDetaisInfo.getUnit());
        } else {
            mTxtall.setText("--");
        }
        if (productDetaisInfo.getGoodsCirculate() != null && !productDetaisInfo.getGoodsCirculate().equals("") && !productDetaisInfo.getGoodsCirculate().equals("0")) {
            mTxtcirculate.setText(productDetaisInfo.getGoodsCirculate() + productDetaisInfo.getUnit());
        } else {
            mTxtcirculate.setText("--");
        }
        // getTotal() must be a numeric string or empty; an empty total shows "--", other text
        // makes the BigDecimal constructor throw. For a total of 1000 at price 12.5, this shows
        // "12500.00元".
        BigDecimal bdsggoodValue = TextUtils.isEmpty(productDetaisInfo.getTotal()) ? BigDecimal.ZERO
                : new BigDecimal(productDetaisInfo.getTotal()).multiply(new BigDecimal(haschanged));
        // compareTo ignores scale, so 0.000 counts as zero too; a zero current price therefore
        // also shows "--".
        if (bdsggoodValue.compareTo(BigDecimal.ZERO)==0){
            mTxtmarket_value.setText("--");
        }else {
            // %.2f rounds the BigDecimal half-up; new BigDecimal(double) carries the exact binary
            // value of the price into the product.
            mTxtmarket_value.setText(String.format("%.2f", new BigDecimal(productDetaisInfo.getTotal()).multiply(new BigDecimal(haschanged))) + "元");
        }
        setPriceRate(productDetaisInfo);
    }

    /**
     * The current price is the constant price, or the closing price when that is empty or "0"; the
     * rate is (current - closing) / closing. For example, constant 11 and closing 10 give 0.1,
     * shown as "10.00%", and with no constant price the rate is 0 and shows "0.00%".
     */
    private void setPriceRate(GetProductDetailResponse.GetProductDetailInfo productDetaisInfo){
        double baseline = StringUtils.toDouble(TextUtils.isEmpty(productDetaisInfo.getConstantPrice()) || productDetaisInfo.getConstantPrice().equals("0")
                ? productDetaisInfo.getColsingPrice() : productDetaisInfo.getConstantPrice());
        float priceRate;
        if(StringUtils.isEmpty(productDetaisInfo.getColsingPrice())){
            // When the closing price is empty, there is no divisor, so the rate is fixed at 0.12
            // and shows "12.00%".
            priceRate = 0.12f;
        }else{
            priceRate = (StringUtils.toFloat(baseline) - StringUtils.toFloat(productDetaisInfo.getColsingPrice())) / StringUtils.toFloat(productDetaisInfo.getColsingPrice());
        }
        if(priceRate >= 0){
            // Locale.CHINA keeps '.' as the decimal point and the factor 100 makes a percent; a
            // rate of -0.05 shows "-5.00%".
            mTxtbaifen.setText(String.format(Locale.CHINA, "%.2f%%", 100 * priceRate));
        }else {
            mTxtbaifen.setText(String.format(Locale.CHINA, "%.2f%%", 100 * priceRate));
        }
    }

    private String setShowStyle(String currentMoney, String unit) {
        // Appends 元/ and the unit to the text that StringUtils.formatMoney returns for the amount.
        return String.format("%s%s", StringUtils.formatMoney(currentMoney, ""), "元/" + unit);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "更多详情", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        // This layout must hold every id the view binder looks up, or binding fails.
        return R.layout.activity_detail_data;
    }
}
