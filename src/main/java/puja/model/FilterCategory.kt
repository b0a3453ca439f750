package puja.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The seen constructor takes order second, before name, yet order's bit is 8 as the fourth
 * property. Callers must pass arguments in that order. Unread keys fall back to empty strings, 0,
 * null and an empty list.
 */
@Serializable
data class FilterCategory(
   val name: String = "",
   val title: String = "",
   val slug: String = "",
   val order: Int = 0,
   val image: String? = null,
   val filters: List<FilterGroup> = emptyList()
) {
   /** Builds the category from decoded values; a field whose bit in [seen] is clear gets its default. */
   constructor(
      seen: Int,
      order: Int,
      name: String,
      title: String,
      slug: String,
      image: String?,
      filters: List<FilterGroup>
   ) : this(
      if ((seen and 1) == 0) "" else name,
      if ((seen and 2) == 0) "" else title,
      if ((seen and 4) == 0) "" else slug,
      if ((seen and 8) == 0) 0 else order,
      if ((seen and 16) == 0) null else image,
      if ((seen and 32) == 0) emptyList() else filters
   )

   /**
    * Only slot 5 (filters) holds a serializer; the null slots must not be dereferenced.
    * PUBLICATION mode may build the list serializer more than once on concurrent first use, but
    * every caller sees a single published value.
    */
   companion object {
      // Child serializers by element index, created on first use
      @JvmField
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
         null,
         null,
         null,
         null,
         null,
         lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FilterGroup.serializer()) }
      );
   }
}
