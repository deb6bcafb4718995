/*
 * Holds one measurement's pass limits: an upper bound, a lower bound or both, each with a flag
 * saying whether it is active. Inactive bounds stay at positive or negative infinity. Each
 * constructor also builds a text form of the type and its values, returned by getMeasLimitDefStr.
 */
package tek.apps.dso.sda.FBDIMM.model;

import tek.apps.dso.sda.interfaces.MeasurementLimitsInterface;

public class MeasurementsLimits implements MeasurementLimitsInterface
{
    private double upper = Double.POSITIVE_INFINITY;
    private double lower = Double.NEGATIVE_INFINITY;
    private String type = "";
    private boolean upperActive = false;
    private boolean lowerActive = false;
    private String asStr = "";

    /**
     * Shared default instance handed out by getMeasurementsLimits; it has no active bounds and an
     * empty type.
     */
    private static MeasurementsLimits measurementsLimits = null;
    public MeasurementsLimits()
    {
    }

    // EQUAL, UPPER or LOWER limits
    public MeasurementsLimits(String limitType, double limit)
    {
	boolean ok = false;
	if (limitType.equals("Upper")) {
	    upper = limit;
	    upperActive = true;
	    ok = true;
	} else if (limitType.equals("Lower")) {
	    lower = limit;
	    lowerActive = true;
	    ok = true;
	} else if (limitType.equals("Equal")) {
	    lower = limit;
	    lowerActive = true;
	    upper = limit;
	    upperActive = true;
	    ok = true;
	}

	if (ok) {
	    type = limitType;
	    asStr = new StringBuffer(limitType).append(",").append(limit).toString();
	}
    }

    // UPPER_LOWER limits
    public MeasurementsLimits(String limitType, double aLimit, double anotherLimit)
    {
	if (limitType.equals("Upper_Lower")) {
	    if (anotherLimit >= aLimit) {
		upper = anotherLimit;
		lower = aLimit;
	    } else {
		lower = anotherLimit;
		upper = aLimit;
	    }
	    type = limitType;
	    upperActive = true;
	    lowerActive = true;
	    asStr = new StringBuffer(limitType).append(",").append(lower).append(",").append(upper).toString();
	}
    }

    public double getLower()
    {
	return (lower);
    }

    public double getUpper()
    {
	return (upper);
    }

    public String getType()
    {
	return (type);
    }

    public String getMeasLimitDefStr()
    {
	return (asStr);
    }

    public boolean isLowerActive()
    {
	return (lowerActive);
    }

    public boolean isUpperActive()
    {
	return (upperActive);
    }

    public boolean areBothActive()
    {
	return (upperActive && lowerActive);
    }
    
    synchronized static public MeasurementsLimits  getMeasurementsLimits()
    {
      if(null==measurementsLimits)
      {
        measurementsLimits = new MeasurementsLimits();
      }
      
      return
      measurementsLimits;
      
    }
}
