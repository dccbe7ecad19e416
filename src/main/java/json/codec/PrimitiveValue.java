/*
 * Holds one non-null JSON scalar, a Boolean, Number or String, and converts between these forms.
 * Equality is numeric rather than by Java type: integral numbers compare as long or BigInteger,
 * two BigDecimals by compareTo, and other number pairs as doubles. hashCode follows the same rules
 * so that equal values hash alike.
 */
package json.codec;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import com.google.gson.internal.LazilyParsedNumber;
import json.internal.Numbers;

public final class PrimitiveValue extends JsonElement {

  /**
   * Only Byte, Short, Integer, Long and BigInteger count, so a String "5" or a Double 5.0 gives
   * false.
   */
  public static boolean isIntegral(PrimitiveValue primitive) {
    Object value = primitive.value;
    if (value instanceof Number) {
      Number number = (Number) value;
      return number instanceof BigInteger
        || number instanceof Long || number instanceof Integer
        || number instanceof Short || number instanceof Byte;
    }
    return false;
  }

  public final Serializable value;

  public PrimitiveValue(Boolean bool) {
    this.value = Objects.requireNonNull(bool);
  }

  public PrimitiveValue(Number number) {
    this.value = Objects.requireNonNull(number);
  }

  public PrimitiveValue(String string) {
    this.value = Objects.requireNonNull(string);
  }
  
  public BigInteger toBigInteger() {
    Serializable value = this.value;
    if (value instanceof BigInteger) {
      return (BigInteger) value;
    }
    if (isIntegral(this)) {
      return BigInteger.valueOf(toNumber().longValue());
    }
    // Other values go through their text, so Double 2.5 gives "2.5", which new BigInteger rejects
    // with NumberFormatException if Numbers.validate lets it through.
    String s = asString();
    Numbers.validate(s);
    return new BigInteger(s);
  }

  public Number toNumber() {
    Object value = this.value;
    if(value instanceof Number) {
      return (Number) value;
    }
    // A String is wrapped in Gson's LazilyParsedNumber, which parses the text only when a numeric
    // value is asked for; a Boolean throws.
    if(value instanceof String) {
        return new LazilyParsedNumber((String) value);
    }
    throw new UnsupportedOperationException("Primitive is neither a number nor a string");
  }
  
  public String asString() {
    Object value = this.value;
    if (value instanceof String) {
      return (String) value;
    }
    if (value instanceof Number) {
      return toNumber().toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    throw new AssertionError("Unexpected value type: " + value.getClass());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || PrimitiveValue.class != obj.getClass()) {
      return false;
    }
    PrimitiveValue other = (PrimitiveValue) obj;
    Serializable otherValue = other.value;
    Serializable ourValue = value;
    if (ourValue == null) {
      return otherValue == null;
    }
    if (isIntegral(this) && isIntegral(other)) {
      // A BigInteger may not fit in a long, so both sides compare as BigInteger; 2^64 has
      // longValue 0 and would otherwise equal Integer 0.
      if (ourValue instanceof BigInteger || otherValue instanceof BigInteger) {
        return toBigInteger().equals(other.toBigInteger());
      }
      return toNumber().longValue() == other.toNumber().longValue();
    }
    if(ourValue instanceof Number && otherValue instanceof Number) {
        if(ourValue instanceof BigDecimal && otherValue instanceof BigDecimal) {
            BigDecimal ourBigDecimal = (ourValue instanceof BigDecimal) ? ((BigDecimal)ourValue) : Numbers.parseBigDecimal(this.asString());
            BigDecimal otherBigDecimal = (otherValue instanceof BigDecimal) ? ((BigDecimal)otherValue) : Numbers.parseBigDecimal(other.asString());
            // compareTo ignores scale, so 1.0 and 1.00 are equal.
            return ourBigDecimal.compareTo(otherBigDecimal) == 0;
        }
        double ourDouble = (ourValue instanceof Number) ? toNumber().doubleValue() : Double.parseDouble(this.asString());
        double otherDouble = (otherValue instanceof Number) ? other.toNumber().doubleValue() : Double.parseDouble(other.asString());
        // NaN is made equal to NaN, which == alone would not do.
        return ourDouble == otherDouble || (Double.isNaN(ourDouble) && Double.isNaN(otherDouble));
    }
    // Booleans and Strings compare by equals, so a String "5" never equals the Number 5.
    return ourValue.equals(otherValue);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    long l;
    // All numbers hash by their double bits, so Integer 5, Long 5 and Double 5.0 agree.
    if (isIntegral(this)) {
      l = Double.doubleToLongBits(toNumber().doubleValue());
    } else {
      if(value instanceof Number) {
          double d = toNumber().doubleValue();
          // -0.0 is mapped to 0.0 because equals treats them as equal through ==, while their raw
          // bits differ.
          l = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
      }
      else
          return value.hashCode();
    }
    return (int) (l ^ (l >>> 32));
  }

}
