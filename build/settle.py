#!/usr/bin/env python3
"""Brings the build to a green state: compiles (build/build.sh compile), and while kotlinc or javac fails,
adds each first-commit file that has errors to out-of-build.tsv with its first error as the reason, then
compiles again. A class that stands in two files (redeclaration) keeps one copy: the one without '.N' (A.2, A.6...) in
its name, else the first by path. Run after changing sources; commit out-of-build.tsv with the change.
  --retry-since REV   first take back the listed files changed since REV, or whose error names a thing declared in those
  --retry   first take back the listed files whose reason is an error (not a written reason), to see which now compile"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "out-of-build.tsv")
LOG = os.path.join(ROOT, "target", "compile.log")
KERR = re.compile(r"^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):(?:\d+:)? ?(?:error:)? ?(.*)$")


def read_list():
    head, rows = [], {}
    for line in open(LIST, encoding="utf-8"):
        if line.startswith("#") or not line.strip():
            head.append(line)
        else:
            p, _, r = line.rstrip("\n").partition("\t")
            rows[p] = r
    return head, rows


def write_list(head, rows):
    with open(LIST, "w", encoding="utf-8") as f:
        f.writelines(head)
        for p in sorted(rows):
            f.write(f"{p}\t{rows[p]}\n")


def errors():
    per = {}
    lines = open(LOG, encoding="utf-8", errors="replace").read().splitlines()
    for i, line in enumerate(lines):
        if ": error:" not in line and not line.startswith("e: "):
            continue
        m = KERR.match(line)
        if not m:
            continue
        path = os.path.relpath(os.path.abspath(os.path.join(ROOT, m.group(1))), ROOT)
        if not path.startswith(("src/main/java/", "stubs/android/")):
            continue
        per.setdefault(path, []).append(m.group(3).strip())
    if not per:
        for m in re.finditer(r"(?:While (?:analysing|generating code for) |^exception: .*\n)(\S+?\.(?:kt|java)):\d+", "\n".join(lines), re.M):
            per.setdefault(os.path.relpath(m.group(1), ROOT), []).append("the compiler crashes on this file")
    return per


def main():
    head, rows = read_list()
    if "--retry-since" in sys.argv:
        rev = sys.argv[sys.argv.index("--retry-since") + 1]
        changed = subprocess.run(["git", "diff", "--name-only", rev, "HEAD"], cwd=ROOT, capture_output=True, text=True).stdout.split()
        names = set()
        for c in changed:
            if c.endswith((".kt", ".java")) and os.path.exists(os.path.join(ROOT, c)):
                names |= set(re.findall(r"(?:class|object|interface|fun|val|var|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)",
                                        open(os.path.join(ROOT, c), encoding="utf-8", errors="replace").read()))
        back = [p for p, r in rows.items() if r.startswith("error: ") and (p in changed or
                any(n in names for n in re.findall(r"'(\w+)'", r)))]
        for p in back:
            del rows[p]
        write_list(head, rows)
        print(f"taking back {len(back)} files", flush=True)
    if "--retry" in sys.argv:
        for p in [p for p, r in rows.items() if r.startswith("error: ")]:
            del rows[p]
        write_list(head, rows)
    for round_ in range(1, 60):
        r = subprocess.run(["bash", "build/build.sh", "compile"], cwd=ROOT, env=dict(os.environ, MAX_SHOWN="0"))
        if r.returncode == 0:
            print(f"green after {round_} rounds; {len(rows)} files out of the build")
            return
        per = errors()
        if not per:
            print("the compile failed without file errors; see target/compile.log"); sys.exit(1)
        redecl = {}
        for p, errs in per.items():
            if all(re.match(r"(?i)(redeclaration|conflicting (overloads|declarations)|duplicate class)", e) for e in errs):
                for e in errs:
                    redecl.setdefault(e, []).append(p)
        keep = set()
        for e, ps in redecl.items():
            ps = sorted(set(ps), key=lambda p: (bool(re.search(r"\.\d+\.(kt|java)$", p)), p))
            if not any(q in keep for q in ps):
                keep.add(ps[0])
        added = 0
        for p, errs in per.items():
            if p in keep and len(per) > 1:
                continue
            rows[p] = "error: " + errs[0][:160].replace("\t", " ")
            added += 1
        write_list(head, rows)
        print(f"round {round_}: {added} more files out ({len(rows)} in all)", flush=True)
    sys.exit(1)


main()
