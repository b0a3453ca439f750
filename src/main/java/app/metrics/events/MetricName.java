/*
 * Names of recorded metrics. Declaration order fixes each constant's ordinal(), so inserting or
 * reordering constants shifts the ordinal of every later one.
 */
package app.metrics.events;

public enum MetricName {
    ClientTimestamp,
    Playback,
    TotalBytes,
    LayoutCost,
    TotalCost,
    InvokeCount,
    ThreadBlockedTime,
    LongTaskCount,
    LargestPaint,
    CumulativeLayoutShift,
    FirstInputDelay,
    RatingValue,
    RatingCount,
    ProductPrice,
    ScreenWidth,
    ScreenHeight,
    ColorDepth,
    ReviewCount,
    BestRating,
    WorstRating,
    CartPrice,
    CartShipping,
    CartDiscount,
    CartTax,
    CartTotal,
    EventCount,
    Automation,
    Mobile,
    UploadTime,
    SinglePage,
    UsedMemory,
    Iframed,
    MaxTouchPoints,
    HardwareConcurrency,
    DeviceMemory
}
