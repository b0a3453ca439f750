/*
 * ImageSampleParser that uses its own timestamp as the base; its type turns off the list in
 * hasCount.
 */
package app.parser

import deeplink.DeeplinkUrlUtils
import factory.ParserFactory

class LongSampleParser(val longTimestamp: Long, parserFactory: ParserFactory, box: DeeplinkUrlUtils) :
    ImageSampleParser(longTimestamp, parserFactory, box) {
    override fun getBaseTimestamp() = longTimestamp
}
