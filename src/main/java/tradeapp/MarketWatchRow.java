package tradeapp;

/**
 * One symbol placed in a Market Watch row: the row it sits in, the symbol, its company name and
 * its market type (REG, FUT, ...). The page tables of MarketWatchFrame hold these under "row|SYMBOL|TYPE".
 */
final class MarketWatchRow {

    int row;
    String symbol;
    // Starts as the symbol; the feed replaces it with the company name.
    String name;
    String exchange;

    MarketWatchRow(int row, String symbol, String name, String exchange) {
        this.row = row;
        this.symbol = symbol;
        this.name = name;
        this.exchange = exchange;
    }
}
