package tradeapp;

/**
 * Reply dispatcher of the trading connection: splits what the reader {@link TradingReader} received into
 * its '$'-ended replies and hands each one, by its tag, to the window that consumes it. A reply
 * carries the tag of the request it answers ("~HOLDING|…" answers "~HOLDING|…").
 */
final class TradingReplyDispatcher {
    private static final java.util.List<java.lang.String> ACCOUNT_REPLIES =
            java.util.Arrays.asList("~LGR", "~HOLDING", "~EQUATION", "~BALANCE");
    private TradeMainFrame frame;
    private java.lang.String text;
    private java.lang.String date;

    TradingReplyDispatcher(TradeMainFrame frame, java.lang.String text, java.lang.String date) {
        this.frame = frame;
        this.text = text;
        this.date = date;
    }

    final void tradeapp() {
        java.lang.String[] replies = TradeMainFrame.split(text, "$");
        for (int i = 0; i < replies.length; i++) {
            try {
                route(replies[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void route(final java.lang.String reply) {
        java.lang.String[] fields = reply.split("\\|");
        java.lang.String tag = fields[0];
        // The account windows send these requests while they are built, before their opener puts
        // them on the desktop (on the event thread), so their answers are routed on that thread.
        if (ACCOUNT_REPLIES.contains(tag) && !javax.swing.SwingUtilities.isEventDispatchThread()) {
            javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                public void run() {
                    try {
                        route(reply);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }
        switch (tag) {
            case "~ORDERSTATS": {
                // Order status (queued, changed, filled, cancelled, rejected): the Message Window
                // reads the fields after the 12-character "~ORDERSTATS|", and the order window,
                // disabled since its SUBMIT, is enabled again. The Message Window passes the
                // status on to Outstanding Orders and the Daily Trade Log, which lock themselves
                // while they change their rows; off the event thread that could deadlock with the
                // event thread closing or adding them, so this runs on the event thread.
                final java.lang.String status = reply;
                javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                    public void run() {
                        MessageWindowFrame messages = (MessageWindowFrame) frame.find("Message Window");
                        if (messages != null) {
                            messages.tradeapp(status, 1);
                        }
                        OrderEntryFrame order = (OrderEntryFrame) frame.find("Buy Order");
                        if (order == null) order = (OrderEntryFrame) frame.find("Sell Order");
                        if (order == null) order = (OrderEntryFrame) frame.find("Change former order (not recommended)");
                        if (order == null) order = (OrderEntryFrame) frame.find("Cancel order");
                        if (order != null && !order.isEnabled()) {
                            order.tradeapp(9);
                        }
                    }
                });
                break;
            }
            case "~SERVERINFO":
                // Server and company information pushed after login, read by About, the
                // disclaimer and the report headings: fields 1-6 company lines, 6 "date-time",
                // 10 the agreement text.
                TradeMainFrame.init = reply;
                break;
            case "~MESSAGE": {
                // A status text for the Message Window: "~MESSAGE|text|".
                MessageWindowFrame messages = (MessageWindowFrame) frame.find("Message Window");
                if (messages != null) {
                    messages.tradeapp(reply, 2);
                }
                break;
            }
            case "~CHANGEP": {
                // Password or PIN change result: "~CHANGEP|PWD|message|" for Change Password,
                // "~CHANGEP|PIN|message|newPinHex|" for Change Pin (the new PIN only when changed).
                if (fields[1].equals("PWD")) {
                    ChangePasswordFrame password = (ChangePasswordFrame) frame.find("Change Password");
                    if (password != null) {
                        password.showMessage(fields[2], "Change Password");
                    }
                } else {
                    ChangePinFrame pin = (ChangePinFrame) frame.find("Change Pin");
                    java.lang.String[] recs = java.util.Arrays.copyOfRange(fields, 2, fields.length);
                    if (pin != null) {
                        pin.showResult(recs, recs[0], "Change Pin");
                    }
                }
                break;
            }
            case "~CAPITALSTAKE":
                // "~CAPITALSTAKE|url|": the analytics page the user agreed to opens in the browser.
                frame.openUrl(fields[1]);
                break;
            case "~SYMBOLDATA": {
                // The company list, five fields per company: "~SYMBOLDATA|SYM|name|sector|COT|lot|SYM|…|".
                Vtrade.companies.clear();
                Vtrade.ALGORITHM.clear();
                for (int i = 1; i + 4 < fields.length; i += 5) {
                    Vtrade.companies.put(fields[i], new Company(fields[i], fields[i + 1], fields[i + 2], fields[i + 3], fields[i + 4]));
                    Vtrade.ALGORITHM.put(fields[i], fields[i]);
                }
                // Update Companies disables the search after its request is written: enabling it
                // again on the event thread comes after that, however soon the reply arrives.
                final SearchSymbolFrame search = (SearchSymbolFrame) frame.find("Search Symbol");
                if (search != null) {
                    javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                        public void run() {
                            search.a();
                        }
                    });
                }
                break;
            }
            case "~INTRADAY": {
                // The day's trades of a symbol: "~INTRADAY|SYM|time,price,volume|…|". The graph
                // asks while it is being built, before its opener adds it to the desktop, so it is
                // looked for on the event thread, after the opener.
                final java.lang.String[] trades = java.util.Arrays.copyOfRange(fields, 1, fields.length);
                javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                    public void run() {
                        IntraDayGraphFrame intraDay = (IntraDayGraphFrame) frame.find("Graph - IntraDay");
                        if (intraDay != null) {
                            intraDay.graphPanel.tradeapp(trades);
                        }
                    }
                });
                break;
            }
            case "~HGRAPH": {
                // Daily history: "~HGRAPH|SYM|x|x|x|x|date|high|low|open|close|volume|…|" (the four x
                // are skipped), for the history graph or price history table showing SYM. Both ask
                // while being built, so they are looked for on the event thread, as ~INTRADAY.
                final java.lang.String[] history = java.util.Arrays.copyOfRange(fields, 1, fields.length);
                javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                    public void run() {
                        HistoryGraphFrame historyGraph = (HistoryGraphFrame) frame.find("Graph - History");
                        if (historyGraph != null && history[0].equalsIgnoreCase(historyGraph.symbolField.getText().trim())) {
                            historyGraph.graph.update(history);
                        }
                        PriceHistoryFrame priceHistory = (PriceHistoryFrame) frame.find("Price History");
                        if (priceHistory != null && history[0].equalsIgnoreCase(priceHistory.symbolField.getText().trim())) {
                            priceHistory.setData(history);
                        }
                    }
                });
                break;
            }
            case "M0": {
                // Delivery (answer to the legacy M0/M1/M2 frames): one "M0|SYM|net|marked|" per holding.
                DeliveryFrame delivery = (DeliveryFrame) frame.find("Delivery");
                if (delivery != null) {
                    delivery.updateDelivery(fields);
                    delivery.updateCheck(fields);
                }
                break;
            }
            case "~OUTSTANDING": {
                // One open order per reply, answer to "~OUTSTANDING|ALL|||||||$":
                // "~OUTSTANDING|symbol|market|price|remaining|account|order#|side|time|x|x|id|remark|dealer|".
                // The window asks while it is being built and added, so the row reaches it on the
                // event thread, once it stands on the desktop.
                final java.lang.String[] row = reply.substring(tag.length() + 1).split("\\|", -1);
                javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                    public void run() {
                        OutstandingOrdersFrame outstanding = (OutstandingOrdersFrame) frame.find("Outstanding Orders");
                        if (outstanding != null && row.length >= 13) {
                            outstanding.AES(row);
                        }
                    }
                });
                break;
            }
            case "~TLOG": {
                // One of today's trades per reply, answer to "~TLOG|0|$":
                // "~TLOG|account|symbol|volume|price|side|time|market|order#|x|x|code|ticket|dealer|".
                // Each stores the trade and refills the Daily Trade Log; a bare "~TLOG|" (no
                // trades) only refills it. Either way its Reload button is enabled again. As for
                // ~OUTSTANDING, this runs on the event thread (the log asks while it is built).
                final java.lang.String[] row = reply.substring(tag.length() + 1).split("\\|", -1);
                javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                    public void run() {
                        DailyTradeLogFrame tradeLog = (DailyTradeLogFrame) frame.find("Daily Trade Log");
                        if (tradeLog != null) {
                            if (row.length >= 13) {
                                tradeLog.AES(row);
                            }
                            tradeLog.java();
                            tradeLog.setFieldsEnabled(true);
                        }
                    }
                });
                break;
            }
            case "~CLIENTLIST": {
                // The clients the user may trade for, pushed after login: "~CLIENTLIST|" then
                // '*'-separated "x|account|KatsCode|name" records and a last piece that is never
                // read ("…*end"). The Accounts List builds clientID/clientCode from it.
                TradeMainFrame.accountsFilter = reply.substring(reply.indexOf('|') + 1);
                AccountsListFrame accounts = (AccountsListFrame) frame.find("Accounts List");
                if (accounts != null) {
                    accounts.tradeapp(TradeMainFrame.accountsFilter);
                } else {
                    frame.openAccountsList();
                }
                break;
            }
            case "~RISK": {
                // Accounts at risk, pushed: "~RISK|account|margin%|MKT|account|margin%|MKT|…".
                // The window's fill keeps it shown for five minutes, so it runs on its own thread.
                if (frame.find("Account(s) at Risk") == null) {
                    frame.openAccountsAtRisk();
                }
                final AccountsAtRiskFrame atRisk = (AccountsAtRiskFrame) frame.find("Account(s) at Risk");
                final java.lang.String[] rows = fields;
                if (atRisk != null) {
                    new java.lang.Thread(new java.lang.Runnable() {
                        public void run() {
                            atRisk.tradeapp(rows);
                        }
                    }).start();
                }
                break;
            }
            case "~CLIENTDETAIL": {
                // The user's details, pushed (no request asks for them): "~CLIENTDETAIL|account|
                // KatsCode|CDC account|name|e-mail|address 1|address 2|address 3|telephone|mobile".
                // Kept for the Client Detail window, and shown at once if it is open.
                TradeMainFrame.clientData = reply;
                ClientDetailFrame detail = (ClientDetailFrame) frame.find("Client Detail");
                if (detail != null) {
                    detail.tradeapp(fields);
                }
                break;
            }
            case "~LGR": {
                // One ledger row per reply, answer to "~LGR|account|$", the opening balance first:
                // "~LGR|account|voucher#|date|particulars|credit|debit".
                AccountStatement statement = (AccountStatement) frame.find("Account Statement");
                if (statement != null) {
                    statement.addStatementRow(fields);
                }
                break;
            }
            case "~HOLDING": {
                // Portfolio rows, answers to "~HOLDING|account$", one per symbol:
                // "~HOLDING|SESSION|symbol|bought qty|bought rate|sold qty|sold rate|pending buy|
                // pending sell|settled|unsettled" for Current Session, and "~HOLDING|SECURITY|symbol|
                // qty|avg|sold qty|sold rate|pending|margin value|market value|unrealised P/L" for
                // Holding / Deliveries.
                PortfolioFrame portfolio = (PortfolioFrame) frame.find("Portfolio");
                java.lang.String[] row = java.util.Arrays.copyOfRange(fields, 1, fields.length);
                if (portfolio != null) {
                    if (fields[1].equals("SESSION")) {
                        portfolio.tradeapp(row);
                    } else if (fields[1].equals("SECURITY")) {
                        portfolio.AES(row);
                    }
                }
                break;
            }
            case "~EQUATION": {
                // Net equity figures, answer to "~EQUATION|account$": "~EQUATION|account|" then 22
                // numbers, laid out as NetEquityFrame.tradeapp(String[]) reads them.
                NetEquityFrame equation = (NetEquityFrame) frame.find("Net Equity / Exposure Equation");
                if (equation != null) {
                    equation.tradeapp(java.util.Arrays.copyOfRange(fields, 1, fields.length));
                }
                break;
            }
            case "~MARGINEQ": {
                // One row per account, answer to "~MARGINEQ|$": "~MARGINEQ|account|" then the same
                // numbers as an ~EQUATION reply.
                TradeMarginFrame margin = (TradeMarginFrame) frame.find("Trade & Margin Equation");
                if (margin != null) {
                    margin.tradeapp(java.util.Arrays.copyOfRange(fields, 1, fields.length));
                }
                break;
            }
            case "~BALANCE": {
                // Available cash, answer to "~BALANCE|account|$": "~BALANCE|account|balance".
                CashWithdrawalFrame withdrawal = (CashWithdrawalFrame) frame.find("Cash Withdrawal Request");
                if (withdrawal != null) {
                    withdrawal.tradeapp(java.util.Arrays.copyOfRange(fields, 1, fields.length));
                }
                break;
            }
            case "~WITHDRAW":
            case "~CWITHDRAW": {
                // Result of a withdrawal request or of Cancel All: "~WITHDRAW|message" or
                // "~CWITHDRAW|message". The dialog is shown on the event thread, so the replies
                // after it are not held up.
                final CashWithdrawalFrame withdrawal = (CashWithdrawalFrame) frame.find("Cash Withdrawal Request");
                final java.lang.String message = fields.length > 1 ? fields[1] : "";
                if (withdrawal != null) {
                    javax.swing.SwingUtilities.invokeLater(new java.lang.Runnable() {
                        public void run() {
                            withdrawal.tradeapp(message, withdrawal.getTitle());
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }
}
