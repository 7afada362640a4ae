package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The price band an order must lie in: the larger of the market's percent and its minimum (start values). */
class VtradeMarginTest {

    @BeforeAll
    static void formats() {
        Vtrade.initFormats();
        Vtrade.defaultAddPercent = Vtrade.defaultSubPercent = 7.5f;
    }

    @Test
    void bandPerMarket() {
        assertEquals("215.00", Vtrade.plusMargin(200f, "REG"));
        assertEquals("185.00", Vtrade.minusMargin(200f, "REG"));
        assertEquals("215.00", Vtrade.plusMargin(200f, "FUT"));
        assertEquals("210.00", Vtrade.plusMargin(200f, "ODL"));
        assertEquals("190.00", Vtrade.minusMargin(200f, "odl"));
    }

    @Test
    void minimumWinsOnLowPrices() {
        assertEquals("11.00", Vtrade.plusMargin(10f, "REG"));
        assertEquals("9.00", Vtrade.minusMargin(10f, "FUT"));
    }
}
