package app.qimen;

import java.util.Date;

/**
 * The choices a Qimen chart is made from; QmppInfo computes the chart from them.
 */
public final class QmppBuilder {
    /** 0 female, 1 male. */
    public int sex;
    /** The moment the chart is cast for. */
    public Date date;
    /** 0 年家, 1 月家, 2 日家, 3 时家: which pillar turns the plates. */
    public int type;
    /** Set by the caller (1: 转盘); the chart is always a rotating one. */
    public int mode;
    /** Set by the caller (1: 拆补法); the ju is always found by 拆补. */
    public int scheme;
    /** Set by the caller; no branch of the chart depends on it. */
    public int variant;
    public String title;
}
