#!/usr/bin/env python3
"""Copies each unpacked AAR's res/ to OUT/<aar>/res in a form that Debian's aapt (aapt1, framework API 29)
reads: folders for API levels above 29 are left out, as are attributes, style items and styleable entries
that name android: attributes the framework lacks, and aapt2-only tags (<macro>, <overlayable>).
Prints aapt arguments: one -S line per library, then --extra-packages with the libraries' packages."""
import os, re, shutil, subprocess, sys, hashlib

AAR, OUT = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/([A-Za-z0-9_]+)", dump))
known_res = set(re.findall(r"android:([a-z]+/[A-Za-z0-9_.]+)", dump))


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m and int(m.group(1)) > 29


macros = {}


def fix(text):
    text = re.sub(r"<macro\b.*?</macro>|<macro\b[^>]*/>|<overlayable\b.*?</overlayable>", "", text, flags=re.S)
    # style items and styleable entries for android attributes the framework lacks
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'\s*<attr\b[^>]*name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)) if m.group(1) in known else "", text)
    for k, v in macros.items():
        text = text.replace("@macro/" + k + '"', v + '"').replace(">@macro/" + k + "<", ">" + v + "<")
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    # XML attributes android:x="..." the framework lacks
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known or m.group(1) in ("id",) else "", text)
    # references to framework resources it lacks (@android:color/system_..., ?android:attr/...)
    def ref(m):
        kind, name = m.group(2), m.group(3)
        if kind == "attr" or m.group(1) == "?":
            return m.group(0) if name in known else "@null"
        return m.group(0) if f"{kind}/{name}" in known_res else "@null"
    text = re.sub(r'([@?])android:([a-z]+)/([A-Za-z0-9_.]+)', ref, text)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    def dedupe(block):
        seen = set()
        def one(m):
            if m.group(1) in seen:
                return ""
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, block.group(0), flags=re.S)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)
    return text


packages, dirs = [], []
os.makedirs(OUT, exist_ok=True)
for name in sorted(os.listdir(AAR)):
    src = os.path.join(AAR, name)
    man = os.path.join(src, "AndroidManifest.xml")
    if os.path.exists(man):
        m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8", errors="replace").read())
        if m and m.group(1) not in packages and m.group(1) != "com.fennevia":
            packages.append(m.group(1))
    res = os.path.join(src, "res")
    # ExoPlayer 2's UI declares the same attributes as media3-ui in other formats: its R comes from media3-ui's resources
    if name.startswith("exoplayer-ui-") or not os.path.isdir(res) or not any(os.scandir(res)):
        continue
    dst = os.path.join(OUT, name, "res")
    stamp = os.path.join(OUT, name, ".stamp")
    sig = hashlib.md5(str(sorted((e.path, e.stat().st_mtime) for e in os.scandir(res))).encode()).hexdigest()
    macros = {}
    for d, _, fs in os.walk(res):
        for f in fs:
            if f.endswith(".xml") and "/values" in d:
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()):
                    macros[k] = v.strip()
    if not (os.path.exists(stamp) and open(stamp).read() == sig):
        shutil.rmtree(dst, ignore_errors=True)
        for folder in os.listdir(res):
            if too_new(folder):
                continue
            for d, _, fs in os.walk(os.path.join(res, folder)):
                rel = os.path.relpath(d, res)
                os.makedirs(os.path.join(dst, rel), exist_ok=True)
                for f in fs:
                    s, t = os.path.join(d, f), os.path.join(dst, rel, f)
                    if f.endswith(".xml"):
                        open(t, "w", encoding="utf-8").write(fix(open(s, encoding="utf-8").read()))
                    else:
                        shutil.copyfile(s, t)
        open(stamp, "w").write(sig)
    dirs.append(dst)
for d in dirs:
    print(f"-S {d}")
print("--extra-packages " + ":".join(packages))
