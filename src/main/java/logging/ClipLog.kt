package logging

import app.dorretro.DorreTroClip

/** One-line description of a task-audio clip for the DorreTro debug log; "none" when there is no clip. */
fun describeClip(clip: DorreTroClip?): String =
    if (clip == null) "none" else "id=${clip.id} | task=${clip.taskNumber} | role=${clip.role} | god=${clip.godId}"
