/*
 * Float arithmetic routed through BigDecimal with fixed scales and rounding modes, converted back
 * to float or long at the end. Each BigDecimal is built from the exact binary value of the float,
 * so for example 0.1f enters as 0.100000001490116...
 */
package com.zero.zeroframe.utils;

import java.math.BigDecimal;

public class MathUtils {


    public static float setTwoDecimal(float price){
        BigDecimal bd = new BigDecimal(price);
        // Rounds the exact binary value, not the decimal literal: 1.005f is stored as about
        // 1.0049999952, so it becomes 1.00.
        bd=bd.setScale(2,BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }


    public static float bigAdd(float x1,float x2){
        BigDecimal b1 = new BigDecimal(x1);
        b1=b1.setScale(2,BigDecimal.ROUND_HALF_UP);
        BigDecimal b2 = new BigDecimal(x2);
        b2=b2.setScale(2,BigDecimal.ROUND_HALF_UP);
        b1 = b1.add(b2);
        b1=b1.setScale(2,BigDecimal.ROUND_HALF_UP);
        return b1.floatValue();
    }

    public static float bigSubtract(float x1,float x2){
        BigDecimal b1 = new BigDecimal(x1);
        BigDecimal b2 = new BigDecimal(x2);
        // Neither operand is rounded, so the float representation error passes straight through to
        // the result.
        b1 = b1.subtract(b2);
        return b1.floatValue();
    }

    public static long bigDivide(float x1,float x2){
        BigDecimal b1 = new BigDecimal(x1);
        b1=b1.setScale(2,BigDecimal.ROUND_HALF_UP);
        BigDecimal b2 = new BigDecimal(x2);
        b2=b2.setScale(3,BigDecimal.ROUND_HALF_UP);
        // The dividend is rounded to 2 places and the divisor to 3, then the quotient is cut
        // toward zero at 2 places before longValue drops the fraction. For example, 7 / 2 gives
        // 3.50 and then 3. A divisor below 0.0005 rounds to zero and throws ArithmeticException.
        return b1.divide(b2,2,BigDecimal.ROUND_DOWN).longValue();
    }

    public static float bigMultiply(float x1,float x2,int decimal){
        BigDecimal b1 = new BigDecimal(x1);
        BigDecimal b2 = new BigDecimal(x2);
        b1 = b1.multiply(b2);
        b1=b1.setScale(decimal,BigDecimal.ROUND_HALF_UP);
        return b1.floatValue();
    }
    public static float twoBigMultiply(float x1, float x2){
        BigDecimal b1=new BigDecimal(x1);
        b1=b1.setScale(3,BigDecimal.ROUND_HALF_UP);
        BigDecimal b2=new BigDecimal(x2);
        b1=b1.multiply(b2);
        // ROUND_UP moves away from zero. For example, 0.25 × 0.25 = 0.0625 becomes 0.07.
        b1=b1.setScale(2,BigDecimal.ROUND_UP);
        return b1.floatValue();
    }
}
