/* Stand-in for the Adxmi SDK, which no registry serves. */
package net.adxmi.android.os;

import java.util.ArrayList;

public class EarnPointsOrderList extends ArrayList<EarnPointsOrderInfo> {
}
