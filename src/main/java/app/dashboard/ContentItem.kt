package app.dashboard

/**
 * Content of one story page (Darshan, the sections, Teltaza...); StoryUiItem carries one, and an
 * ExploreSection nests others.
 */
interface ContentItem
