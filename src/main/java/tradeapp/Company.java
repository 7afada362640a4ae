package tradeapp;

/**
 * One company of the symbol master (Vtrade.companies, keyed by symbol), filled from the
 * ~SYMBOLDATA reply and listed by the Search Symbol window.
 */
final class Company {
    String symbol;
    String name;
    String sector;
    /** "Y" when the company trades on margins (COT), "N" on cash limits only. */
    String cot;
    String lot;

    Company(String symbol, String name, String sector, String cot, String lot) {
        this.symbol = symbol;
        this.name = name;
        this.sector = sector;
        this.cot = cot;
        this.lot = lot;
    }
}
